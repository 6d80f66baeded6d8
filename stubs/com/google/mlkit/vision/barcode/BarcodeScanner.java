// Stand-in for ML Kit's com.google.mlkit.vision.barcode.BarcodeScanner: finds the barcodes in an
// image (see BarcodeScanning for the one that does it).
package com.google.mlkit.vision.barcode;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.common.InputImage;

import java.io.Closeable;
import java.util.List;

public interface BarcodeScanner extends Closeable {

    /** The barcodes found in the image; an empty list when there is none. */
    @NonNull
    Task<List<Barcode>> process(@NonNull InputImage image);

    @Override
    void close();
}
