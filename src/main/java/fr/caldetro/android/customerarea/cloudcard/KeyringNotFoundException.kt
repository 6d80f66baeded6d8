/*
 * Recorded to Crashlytics when a stored keyring is missing from the fetched list.
 */
package fr.caldetro.android.customerarea.cloudcard

class KeyringNotFoundException : Exception("No matching keyring found")
