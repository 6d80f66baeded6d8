/*
 * Two phone kinds whose toString values differ from name(): LANDLINE prints "FIXE".
 */
package fr.caldetro.android.customerarea.core.network.models.otp;

public enum OTPType {
    MOBILE {
        @Override
        public String toString() {
            return "MOBILE";
        }
    },
    LANDLINE {
        @Override
        public String toString() {
            return "FIXE";
        }
    }
}
