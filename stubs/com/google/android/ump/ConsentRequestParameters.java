// Stand-in for the User Messaging Platform (consent) SDK, which no registry here serves: only the
// members the app calls. The consent update always succeeds, no form is required, and ads may be
// requested.
package com.google.android.ump;

public final class ConsentRequestParameters {
    private ConsentRequestParameters() {}

    public static final class Builder {
        public Builder setTagForUnderAgeOfConsent(boolean tag) {
            return this;
        }

        public ConsentRequestParameters build() {
            return new ConsentRequestParameters();
        }
    }
}
