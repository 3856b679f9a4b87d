/*
 * Payment methods, with lookups from a numeric method code to a constant or to an uppercase label.
 * Any code not among the case labels maps to UNKNOWN or "UNKNOWN".
 */
package com.selmenix.wallet.data.enums;

public enum PaymentMethod
{
    PLAY_PLUS(168),
    CASH_WITHDRAWAL(172),
    PAY_NEAR_ME(169),
    PAY_WITH_MY_BANK(170),
    SKRILL(171),
    UNKNOWN(999);

    /**
     * Keeps no value, so the numbers in the constant list are never read back.
     */
    PaymentMethod( final int method)
    {
    }

    /**
     * Code 173 gives PLAY_PLUS and codes 169 to 172 give the other methods; for example 170 yields
     * PAY_WITH_MY_BANK and 999 yields UNKNOWN.
     */
    public static PaymentMethod getPaymentMethod( final int method )
    {
        switch( method )
        {
            case 173:
                return PLAY_PLUS;
            case 169:
                return PAY_NEAR_ME;
            case 170:
                return PAY_WITH_MY_BANK;
            case 171:
                return SKRILL;
            case 172:
                return CASH_WITHDRAWAL;
            default:
                return UNKNOWN;
        }
    }

    /**
     * Uses the same codes as getPaymentMethod, so the two lookups agree on which codes are known.
     */
    public static String getPaymentMethodString( final int method )
    {
        switch( method )
        {
            case 173:
                return "PLAY PLUS";
            case 169:
                return "PAY NEAR ME";
            case 170:
                return "PAY WITH MY BANK";
            case 171:
                return "SKRILL";
            case 172:
                return "CASH WITHDRAWAL";
            default:
                return "UNKNOWN";
        }
    }
}
