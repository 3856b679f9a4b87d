// Stand-in for androidx.browser custom tabs (the obfuscated names that the code uses): a custom tabs
// session, kept by the code as a type only.
package androidx.browser.customtabs;

public final class f {
    private f() {
    }
}
