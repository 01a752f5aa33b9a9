// Stand-in for TalkingData's player profile: logs what it would report (see TalkingDataGA).
package com.tendcloud.tenddata;

public class TDGAProfile {

    public enum ProfileType { ANONYMOUS }

    private final String accountId;

    private TDGAProfile(String accountId) {
        this.accountId = accountId;
    }

    public static TDGAProfile setProfile(String accountId) {
        TalkingDataGA.report("setProfile " + accountId);
        return new TDGAProfile(accountId);
    }

    public void setProfileType(ProfileType type) {
        TalkingDataGA.report("setProfileType " + accountId + " " + type);
    }
}
