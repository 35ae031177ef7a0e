package zalnolio.com.droid_app.models;

/**
 * A signed-in user as stored at users/<uid>. provider is the sign-in provider id, e.g.
 * "facebook.com", or "anonymous".
 */
public class PslUser {

    private String uid;
    private String name;
    private String email;
    private String profileImageLink;
    /**
     * FirebasePrefUtils stores this value in the preferences, where getProvider reads it back.
     */
    private String provider;
    private UserProfileLocation location;

    /**
     * No-argument constructor so a users/<uid> node can be mapped onto this class.
     */
    public PslUser() {
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getProfileImageLink() {
        return profileImageLink;
    }

    public void setProfileImageLink(String profileImageLink) {
        this.profileImageLink = profileImageLink;
    }

    public String getProvider() {
        return provider;
    }

    public void setProvider(String provider) {
        this.provider = provider;
    }

    /**
     * Null until the user shares a location; the profile screen hides the location row then.
     */
    public UserProfileLocation getLocation() {
        return location;
    }

    public void setLocation(UserProfileLocation location) {
        this.location = location;
    }
}
