package fr.caldetro.android.customerarea.core.utils

import android.content.SharedPreferences

/**
 * Cette méthode permet de récupérer les données chiffrées, dans un [SharedPreferences]
 * @param key: identifiant du champ à récupérer et à utiliser en tant qu'aad pour le déchiffrement
 * @return la valeur déchiffrée si la clef existe, sinon la valeur par défaut
 */
fun SharedPreferences.getSecuredString(key: String, defValue: String?): String? {
    // A missing key or a stored null returns defValue as is, without decryption.
    getString(key, null)?.let {
        return SecurityUtils.decrypt(key, it)
    }

    return defValue
}

/**
 * Cette méthode permet d'enregistrer des données chiffrées, dans un [SharedPreferences.Editor]
 * @param key: identifiant du champ à utiliser
 * @param value: valeur à chiffrer à utiliser, utilisation [key] en tant qu'aad
 * @return un [SharedPreferences.Editor] dans lequel la clef est associée à la valeur chiffrée
 */
fun SharedPreferences.Editor.putSecuredString(key: String, value: String?): SharedPreferences.Editor {
    return if(value == null) {
        // A null value clears the entry instead of encrypting anything.
        putString(key, null)
    } else {
        // The key is the AAD, so a value copied under another key will not decrypt.
        putString(key, SecurityUtils.encrypt(key, value))
    }
}
