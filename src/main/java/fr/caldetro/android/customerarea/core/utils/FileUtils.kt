package fr.caldetro.android.customerarea.core.utils

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream

/**
 * Any exception from write skips close, leaving the stream open.
 */
fun File.writeBytes(value: ByteArray) {
    FileOutputStream(this).apply {
        write(value)
        close()
    }
}

fun File.readBytes(): ByteArray {
    FileInputStream(this).run {
        // Inside run the receiver is the stream, so this calls the library InputStream.readBytes,
        // not this extension recursively.
        val bytes = readBytes()
        close()
        return bytes
    }
}

/**
 * Cette extension est à utiliser pour enregistrer des données sensibles du type tokens et de config
 *
 * @param value: bytes à écrire dans le fichier, qui seront chiffrés avec le nom du fichier en tant qu'Additional Authenticated Data
 */
fun File.writeSecuredBytes(value: ByteArray) {
    // The file name is the AAD, so content must be read back under the same name it was written
    // with.
    writeBytes(
        SecurityUtils.encrypt(
            aad = name.toByteArray(),
            bytes = value
        )
    )
}

/**
 * Cette fonction est à utiliser pour réaliser la lecture et le déchiffrement de données sensibles à partir de fichiers
 *
 * Le nom du fichier est utilisé en tant qu'Additional Authenticated Data
 */
fun File.readSecuredBytes(): ByteArray = SecurityUtils.decrypt(
    aad = name.toByteArray(),
    bytes = readBytes()
)
