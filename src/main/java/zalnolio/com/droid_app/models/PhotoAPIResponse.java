/*
 * Receives one page of photos from the JSON API. The "result" array fills the photo list,
 * alongside the total page count and the current page number.
 */
package zalnolio.com.droid_app.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PhotoAPIResponse {

    @SerializedName("result")
    @Expose
    private List<Photo> photo = null;
    @SerializedName("total_pg")
    @Expose
    private Integer totalPg;

    /**
     * current_pg is kept as text while total_pg is numeric, so comparing them means parsing
     * currentPg first. For current "3" and total 5, Integer.parseInt gives 3, which is below 5.
     */
    @SerializedName("current_pg")
    @Expose
    private String currentPg;

    public Integer getTotalPg() {
        return totalPg;
    }

    public void setTotalPg(Integer totalPg) {
        this.totalPg = totalPg;
    }

    /**
     *
     * @return
     * The current_pg
     */
    public String getCurrentPg() {
        return currentPg;
    }

    /**
     *
     * @param currentPg
     * The current_pg
     */
    public void setCurrentPg(String currentPg) {
        this.currentPg = currentPg;
    }

    /**
     * 
     * @return
     *     The photo
     */
    public List<Photo> getPhoto() {
        return photo;
    }

    /**
     * 
     * @param photo
     *     The photo
     */
    public void setPhoto(List<Photo> photo) {
        this.photo = photo;
    }

}
