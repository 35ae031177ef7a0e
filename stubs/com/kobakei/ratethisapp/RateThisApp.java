// Stand-in for RateThisApp (com.kobakei:ratethisapp), which is not served: it keeps the
// criteria it is given.
package com.kobakei.ratethisapp;

/**
 * Holds the criteria (days since install, number of launches) for asking for a rating.
 */
public class RateThisApp {

    private static Config sConfig;

    public static void init(Config config) {
        sConfig = config;
    }

    public static class Config {

        private final int mCriteriaInstallDays;
        private final int mCriteriaLaunchTimes;

        public Config(int criteriaInstallDays, int criteriaLaunchTimes) {
            mCriteriaInstallDays = criteriaInstallDays;
            mCriteriaLaunchTimes = criteriaLaunchTimes;
        }
    }
}
