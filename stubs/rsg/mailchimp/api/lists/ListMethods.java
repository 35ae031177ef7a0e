// Stand-in for the MailChimp API client's ListMethods (rsg.mailchimp.api.lists): there is no
// network here, so every call fails as one without network would.
package rsg.mailchimp.api.lists;

import rsg.mailchimp.api.MailChimpApiException;

/**
 * Calls on MailChimp lists.
 */
public class ListMethods {

    public ListMethods(CharSequence apiKey) {
    }

    /**
     * Always throws; the real client calls the MailChimp API.
     */
    public boolean listSubscribe(String listId, String emailAddress) throws MailChimpApiException {
        throw new MailChimpApiException("No network connection to reach MailChimp");
    }
}
