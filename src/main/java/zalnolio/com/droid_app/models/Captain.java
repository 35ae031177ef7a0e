package zalnolio.com.droid_app.models;

/**
 * A captain in a team profile. The capitalised fields match the source keys; personid is the key
 * of the person's node under PlayersProfile.
 */
public class Captain {

    private String FirstName;
    private String LastName;
    private String personid;

    public Captain() {
    }

    public String getFirstName() {
        return FirstName;
    }

    public void setFirstName(String firstName) {
        FirstName = firstName;
    }

    public String getLastName() {
        return LastName;
    }

    public void setLastName(String lastName) {
        LastName = lastName;
    }

    public String getPersonid() {
        return personid;
    }

    public void setPersonid(String personid) {
        this.personid = personid;
    }
}
