/*
 * Stand-in for the Smaato SDK (an ad service, not rebuilt here): nothing is fetched.
 */
package com.smaato.soma.internal.requests.settings;

public class UserSettings {

    public enum Gender {
        MALE, FEMALE
    }

    private Gender userGender;

    public void setUserGender(Gender userGender) {
        this.userGender = userGender;
    }

    public Gender getUserGender() {
        return userGender;
    }
}
