/*
 * Defines how one ad show hands back its outcome: one callback method that receives an object
 * holding a string type code and a description.
 */
package com.tellefen.platforms.common.ads;

/**
 * Receives the result of one ad show.
 */
public interface AdsCallback {

    void showAdsResult(AdsCallbackObj adsRes);

    class AdsCallbackObj {
        /** "1" not ready or failed, "2" closed early, "3" completed. */
        private String type;
        private String desc;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getDesc() {
            return desc;
        }
    }
}
