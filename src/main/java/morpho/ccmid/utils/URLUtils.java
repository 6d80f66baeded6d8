package morpho.ccmid.utils;

public class URLUtils {

	/**
	 * @param urlPath an url
	 * @return the path terminated with a slash
	 */
	public static String appendSlash(String urlPath) {
		if (!urlPath.endsWith("/")) {
			urlPath += "/";
		}
		return urlPath;
	}

	/**
	 * @param urlPath an url
	 * @return the path w/o terminated slash
	 */
	public static String removeEndingSlash(String urlPath) {
		if (urlPath.endsWith("/")) {
			urlPath = urlPath.substring(0,urlPath.length()-1);
		}
		return urlPath;
	}

	/**
	 * @param url  an url
	 * @param name parameter name
	 * @param value parameter value
	 * @return the path with an added parameter
	 */
	public static String addParameter(String url, String name, String value) {
		boolean first = url.indexOf("?") == -1;
		if (first) { url += "?";} else {url += "&";};
		url += name + "=" + value;
		return url;
	}
}
