/*
 * Stand-in for the maker's net.obsalio.devicemanagement.properties library, which no registry
 * serves: the device property ids that Device and SpdsCommand read, named as Device's fields.
 */
package net.obsalio.devicemanagement.properties;

import java.util.Calendar;

import net.obsalio.ext.types.IProperty;
import net.obsalio.ext.types.PropertyImpl;

public interface IDeviceProperties {
	IProperty<Calendar> DateAdded = new PropertyImpl<Calendar>("dateAdded");
	IProperty<String> SerialNumber = new PropertyImpl<String>("serialNumber");
	IProperty<String> IpAddress = new PropertyImpl<String>("ipAddress");
	IProperty<String> DuplexSupported = new PropertyImpl<String>("duplex");
	IProperty<String> HostName = new PropertyImpl<String>("hostName");
	IProperty<String> Location = new PropertyImpl<String>("location");
	IProperty<String> Manufacturer = new PropertyImpl<String>("manufacturer");
	IProperty<String> ModelName = new PropertyImpl<String>("model");
	IProperty<String> MacAddress = new PropertyImpl<String>("macAddress");
	IProperty<String> EngineFirmwareVersion = new PropertyImpl<String>("engineFirmwareVersion");
	IProperty<String> Status = new PropertyImpl<String>("status");
}
