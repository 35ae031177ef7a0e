/*
 * Plain model holding one integer flag for whether the videos section is enabled, exposed through
 * a getter and setter.
 */
package zalnolio.com.app.models;

public class AppMetaModel {

    private int isVideosSectionEnabled;

    public int getIsVideosSectionEnabled() {
        return isVideosSectionEnabled;
    }

    public void setIsVideosSectionEnabled(int isVideosSectionEnabled) {
        this.isVideosSectionEnabled = isVideosSectionEnabled;
    }
}
