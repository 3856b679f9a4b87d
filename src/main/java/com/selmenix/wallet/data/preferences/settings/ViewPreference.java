/*
 * A view-type preference that adds only a target class; the settings builder passes fragment
 * classes and, in one case, an activity class.
 */
package com.selmenix.wallet.data.preferences.settings;

public final class ViewPreference extends Preference {
    public ViewPreference
    (
            final int   titleId,
            final Class<?>   targetClass
    )
    {
        super(titleId, PreferenceType.VIEW);

        this.targetClass = targetClass;
    }

    public final Class<?>    targetClass;

    private static final long serialVersionUID = -364206248679919108L;
}
