/*
 * Holds the duplex mode and copy count for a print job, set by the two-argument constructor and
 * read through getters. JAXB and the "rest-api" Jackson filter serialize it, including when it is
 * nested inside a Job.
 */
package net.obsalio.solutionplatform.ws.v1.jobmgtsvc;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.codehaus.jackson.map.annotate.JsonFilter;

/**
 * Print Options  
 */
@XmlRootElement
@JsonFilter(value="rest-api")
public class PrintOptions
{
	
	/**
	 * Values for duplexSetting; Default is a value of its own, distinct from leaving duplexSetting
	 * null.
	 */
	public interface IDuplexSettingType
	{
		String Simplex = "Simplex";
		String DuplexLong = "DuplexLong";
		String DuplexShort = "DuplexShort";
		String Default = "Default";
	}
	
    public PrintOptions() {}
	
	
    /**
     * Both values are stored unchecked, so null, zero or negative copies are kept as given.
     */
    public PrintOptions(
			String			duplexSetting_p, 
			Integer			copies_p)
    {
    	duplexSetting = duplexSetting_p;
    	copies = copies_p;
    }

	
	
	public String getDuplexSetting() {
		return duplexSetting;
	}



	public Integer getCopies() {
		return copies;
	}



	@Override
	public String toString() 
	{
		return "PrintOptions [duplexSetting=" + duplexSetting + ", copies="
				+ copies + "]";
	}



	@XmlElement private String  duplexSetting;

	@XmlElement private Integer  copies;	     
	
}
