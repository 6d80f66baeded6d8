package fr.caldetro.android.customerarea.core.network.models.citystore;

import fr.caldetro.android.customerarea.core.network.models.BaseResponseWithError;

/**
 * Answer of the partner shop (city store) membership check.
 */
public class AdherentResponse extends BaseResponseWithError {
}
