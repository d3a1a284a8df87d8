package com.calrolin.framework.protocol;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Base of the protocol parsers: each subclass reads a server reply into its public fields.
 */
public abstract class BaseProtocol {

	public abstract void parseResponse(JSONObject rootJson) throws JSONException;
}
