// Stand-in for the Facebook SDK's AppInviteContent (com.facebook.share.model): the content of an
// invite, which AppInviteDialog never shows here.
package com.facebook.share.model;

public final class AppInviteContent {

    private AppInviteContent() {
    }

    public static class Builder {

        /**
         * Values are dropped here, while the SDK keeps them.
         */
        public Builder setApplinkUrl(String applinkUrl) {
            return this;
        }

        public Builder setPreviewImageUrl(String previewImageUrl) {
            return this;
        }

        public AppInviteContent build() {
            return new AppInviteContent();
        }
    }
}
