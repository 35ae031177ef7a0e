// Stand-in for the MailChimp API client's MailChimpApiException (rsg.mailchimp.api).
package rsg.mailchimp.api;

/**
 * A failed MailChimp API call.
 */
public class MailChimpApiException extends Exception {

    public MailChimpApiException(String message) {
        super(message);
    }
}
