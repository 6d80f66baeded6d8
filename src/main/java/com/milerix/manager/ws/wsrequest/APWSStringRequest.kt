package com.milerix.manager.ws.wsrequest

import com.milerix.manager.ws.APWSManager
import com.milerix.manager.ws.APWSRequest

/**
 * A call whose listener receives the response body as it came, a String.
 */
class APWSStringRequest(method: APWSManager.HttpMethod, action: String) : APWSRequest(method, action)
