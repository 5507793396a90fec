/*
 * Stand-in for the maker's net.obsalio.devicemanagement.properties library, which no registry
 * serves: the print property id that Device reads.
 */
package net.obsalio.devicemanagement.properties;

import net.obsalio.ext.types.IProperty;
import net.obsalio.ext.types.PropertyImpl;

public interface IDevicePrintProperties {
	IProperty<String> ColorMode = new PropertyImpl<String>("colorMode");
}
