/*
 * Holds a fraction whose denominator is positive; the two-argument constructor puts it in lowest
 * terms, and toString prints it as numerator/denominator.
 */
package com.selmenix.sportsbook;

public final class Fraction {
    int denominator;
    int numerator;

    public Fraction() {
        this.numerator = 0;
        this.denominator = 1;
    }

    public Fraction(int numerator, int denominator) {
        // A negative denominator moves its sign to the numerator, and a zero denominator becomes
        // 1: (3, -6) gives -1/2 and (5, 0) gives 5/1.
        this.numerator = denominator < 0 ? -numerator : numerator;
        if (denominator == 0) {
            this.denominator = 1;
        } else {
            this.denominator = denominator < 0 ? -denominator : denominator;
        }
        this.reduce();
    }

    @Override
    public String toString() {
        return this.numerator + "/" + this.denominator;
    }

    /**
     * Reduces the fraction to the lowest terms.
     */
    private void reduce() {
        // Counts down from the larger of |numerator| and the denominator to the first common
        // divisor, so 150/100 stops at 50 and gives 3/2; a zero numerator stops at the denominator
        // and gives 0/1.
        int divisor = (this.numerator < 0 ? -this.numerator : this.numerator) > this.denominator ?
                (this.numerator < 0 ? -this.numerator : this.numerator) : this.denominator;
                while (divisor >= 2) {
                    if (this.numerator % divisor == 0 && this.denominator % divisor == 0) {
                        break;
                    }
                    divisor--;
                }
                if (divisor >= 2) {
                    this.numerator = this.numerator / divisor;
                    this.denominator = this.denominator / divisor;
                }
    }
}
