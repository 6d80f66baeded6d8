package fr.caldetro.android.customerarea.core.network.requests.vadd;

import java.util.HashMap;
import java.util.Map;

/**
 * The helper class from the VaddWS features to get the VaddRequest requires params.
 */
public class VaddWSHelper
{
	public static Map<String, String> getVaddPropositionsParams(String codeEscale, String idWsf, String idOffre)
	{
		Map<String, String> params = new HashMap<>();
		// Put even when codeEscale is null. The optional ids below are skipped when null.
		params.put("type", codeEscale);

		if (idWsf != null)
		{
			params.put("idWsf", idWsf);
		}

		if (idOffre != null)
		{
			params.put("idOffre", idOffre);
		}

		return params;
	}
}
