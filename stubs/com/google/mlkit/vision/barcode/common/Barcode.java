// Stand-in for ML Kit's com.google.mlkit.vision.barcode.common.Barcode: a barcode found in an image,
// with its format, the text it holds and the kind of value that text is.
package com.google.mlkit.vision.barcode.common;

import androidx.annotation.Nullable;

public class Barcode {

    public static final int FORMAT_UNKNOWN = -1;
    public static final int FORMAT_ALL_FORMATS = 0;
    public static final int FORMAT_CODE_128 = 1;
    public static final int FORMAT_CODE_39 = 2;
    public static final int FORMAT_CODE_93 = 4;
    public static final int FORMAT_CODABAR = 8;
    public static final int FORMAT_DATA_MATRIX = 16;
    public static final int FORMAT_EAN_13 = 32;
    public static final int FORMAT_EAN_8 = 64;
    public static final int FORMAT_ITF = 128;
    public static final int FORMAT_QR_CODE = 256;
    public static final int FORMAT_UPC_A = 512;
    public static final int FORMAT_UPC_E = 1024;
    public static final int FORMAT_PDF417 = 2048;
    public static final int FORMAT_AZTEC = 4096;

    public static final int TYPE_UNKNOWN = 0;
    public static final int TYPE_CONTACT_INFO = 1;
    public static final int TYPE_EMAIL = 2;
    public static final int TYPE_ISBN = 3;
    public static final int TYPE_PHONE = 4;
    public static final int TYPE_PRODUCT = 5;
    public static final int TYPE_SMS = 6;
    public static final int TYPE_TEXT = 7;
    public static final int TYPE_URL = 8;
    public static final int TYPE_WIFI = 9;
    public static final int TYPE_GEO = 10;
    public static final int TYPE_CALENDAR_EVENT = 11;
    public static final int TYPE_DRIVER_LICENSE = 12;

    private final int format;
    private final String rawValue;
    private final int valueType;

    public Barcode(int format, @Nullable String rawValue) {
        this.format = format;
        this.rawValue = rawValue;
        this.valueType = typeOf(rawValue);
    }

    /** The kind of value, from the text's scheme: URL, e-mail, phone, SMS, Wi-Fi, geo, else text. */
    private static int typeOf(String value) {
        if (value == null) {
            return TYPE_UNKNOWN;
        }
        String lower = value.toLowerCase(java.util.Locale.ROOT);
        if (lower.startsWith("http://") || lower.startsWith("https://")) {
            return TYPE_URL;
        }
        if (lower.startsWith("mailto:") || lower.startsWith("matmsg:")) {
            return TYPE_EMAIL;
        }
        if (lower.startsWith("tel:")) {
            return TYPE_PHONE;
        }
        if (lower.startsWith("sms:") || lower.startsWith("smsto:")) {
            return TYPE_SMS;
        }
        if (lower.startsWith("wifi:")) {
            return TYPE_WIFI;
        }
        if (lower.startsWith("geo:")) {
            return TYPE_GEO;
        }
        return TYPE_TEXT;
    }

    public int getFormat() {
        return format;
    }

    @Nullable
    public String getRawValue() {
        return rawValue;
    }

    /** The value as shown to a user; for the kinds read here, the raw text itself. */
    @Nullable
    public String getDisplayValue() {
        return rawValue;
    }

    public int getValueType() {
        return valueType;
    }
}
