@file:JvmName("EncryptedFileUtils")

package fr.caldetro.android.customerarea.core.utils

import android.content.Context
import androidx.security.crypto.EncryptedFile
import androidx.security.crypto.MasterKeys
import java.io.File
import java.io.IOException
import java.security.GeneralSecurityException

@Throws(IOException::class, GeneralSecurityException::class)
fun buildEncryptedFile(file: File, context: Context): EncryptedFile {
    return EncryptedFile.Builder(
        file,
        context,
        MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC),
        EncryptedFile.FileEncryptionScheme.AES256_GCM_HKDF_4KB
    ).build()
}

@Throws(IOException::class, GeneralSecurityException::class)
fun EncryptedFile.writeBytes(data: ByteArray) = openFileOutput().run {
    write(data)
    flush()
    close()
}

@Throws(IOException::class, GeneralSecurityException::class)
fun EncryptedFile.readBytes(): ByteArray =  openFileInput().readBytes()
