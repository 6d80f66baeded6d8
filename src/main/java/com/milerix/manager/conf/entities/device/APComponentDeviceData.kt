package com.milerix.manager.conf.entities.device

/**
 * The "data" object of the device component; no field of it is read.
 */
class APComponentDeviceData
