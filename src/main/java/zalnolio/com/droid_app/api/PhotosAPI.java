/*
 * Declares one POST to photo.php that sends the given request body as it is and decodes the reply
 * into PhotoAPIResponse.
 */
package zalnolio.com.droid_app.api;

import zalnolio.com.droid_app.models.PhotoAPIResponse;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface PhotosAPI
{
    @POST("photo.php")
    Call<PhotoAPIResponse> getLatestPhotos(@Body RequestBody body);
}
