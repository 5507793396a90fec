/*
 * Runs every device call in one login session: the api object from getInstance holds the login
 * made before the try block, each DeviceService call uses it, and logout in the finally block ends
 * the session even when a call throws.
 */
package net.obsalio.solutionplatform.example;

import net.obsalio.solutionplatform.client.ws.XoaWsClientApi;
import net.obsalio.solutionplatform.client.ws.v1.devicemgt.DeviceService;
import net.obsalio.solutionplatform.ws.v1.WsReturnValueList;
import net.obsalio.solutionplatform.ws.v1.devicemgt.Device;

/**
 * The library's example: logs in with client credentials, adds two devices, lists them, gets one
 * by its serial number and logs out.
 * 
 * Arguments: protocol host port clientId clientSecret
 */
public class DevicesExample {

	public static void main(String[] args_p) throws Exception {
		// With fewer than five arguments this line throws ArrayIndexOutOfBoundsException before
		// any request is sent.
		XoaWsClientApi api = XoaWsClientApi.getInstance(args_p[0], args_p[1], args_p[2]);
		// Login sits outside the try, so a failed login never reaches logout.
		api.loginOAuth2ClientCredentials(args_p[3], args_p[4]);
		try {
			DeviceService deviceService = api.getDeviceService();
			System.out.println("Added: " + deviceService.add(device("SN-0001", "10.0.0.1", "Lobby", "ModelA")));
			System.out.println("Added: " + deviceService.add(device("SN-0002", "10.0.0.2", "Office", "ModelB")));

			// Passes no request parameters and no content filter.
			WsReturnValueList<Device> devices = deviceService.getList(null, null);
			System.out.println("Listed " + devices.getTotalCount() + " devices:");
			for (Device device : devices.getResourceList()) {
				System.out.println("  " + device);
			}

			// Finds the device by the id of its SerialNumber property instead of by resource id.
			Device device = deviceService.getByPropertyName(Device.IPropertyIds.SerialNumber.getId(), "SN-0002", null, Device.class);
			System.out.println("By serial number SN-0002: " + device);
		} finally {
			api.logout();
			System.out.println("Logged out");
		}
	}

	private static Device device(String serialNumber_p, String ipAddress_p, String location_p, String model_p) {
		// Sets only the serial number, IP address, location, model and status Normal; every other
		// constructor argument is null.
		return new Device(null, null, null, null, serialNumber_p, ipAddress_p, null, location_p, null, model_p, null, null, null,
				null, null, null, null, null, null, Device.IDeviceStatus.Normal, null, null, null, null, null);
	}
}
