// Stand-in for the proxy Realm Java 2.x generates for MatchResultTeam, which is not in the sources.
package io.realm;

/**
 * Only named by MatchResultTeam's @Parcel(implementations); no proxy is created in memory.
 */
public class MatchResultTeamRealmProxy {
}
