package fr.caldetro.talratia.sdk;

/**
 * Resource file of the SDK
 */
public final class R
{
}
