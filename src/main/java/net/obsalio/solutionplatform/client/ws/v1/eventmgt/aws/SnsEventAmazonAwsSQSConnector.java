/*
 * Nevado SQS connector for queues that are fed by an SNS topic subscription. SNS wraps each
 * message in a JSON envelope. deserializeMessage therefore parses that envelope first, takes its
 * message field and lets the parent class deserialize that inner text as usual. When any step
 * fails, the message is handed on as a plain text message.
 */
package net.obsalio.solutionplatform.client.ws.v1.eventmgt.aws;

import javax.jms.JMSException;

import net.obsalio.solutionplatform.ws.v1.utils.JsonUtils;

import org.apache.commons.lang.exception.ExceptionUtils;
import org.skyscreamer.nevado.jms.connector.amazonaws.AmazonAwsSQSConnector;
import org.skyscreamer.nevado.jms.connector.amazonaws.AmazonAwsSQSQueue;
import org.skyscreamer.nevado.jms.destination.NevadoQueue;
import org.skyscreamer.nevado.jms.message.NevadoMessage;
import org.skyscreamer.nevado.jms.message.NevadoTextMessage;

public class SnsEventAmazonAwsSQSConnector extends AmazonAwsSQSConnector
{

    public SnsEventAmazonAwsSQSConnector(String awsAccessKey, String awsSecretKey, boolean isSecure, long receiveCheckIntervalMs)
    {
        super(awsAccessKey, awsSecretKey, isSecure, receiveCheckIntervalMs);
    }

    public SnsEventAmazonAwsSQSConnector(String awsAccessKey, String awsSecretKey, boolean isSecure, long receiveCheckIntervalMs, boolean isAsync)
    {
        super(awsAccessKey, awsSecretKey, isSecure, receiveCheckIntervalMs, isAsync);
    }    
    
    @Override
    protected NevadoMessage deserializeMessage(String serializedMessage) throws JMSException {
    	//customized to unwrap the message from the AWS SNS envelope
        String sqsMessage = null;
        NevadoMessage nevadoMessage = null;
        try{
			// If the envelope itself cannot be parsed, sqsMessage is still null, so the fallback
			// text message has null text. If only the inner deserialization fails, the fallback
			// carries the raw inner text.
			AwsSnsMessage awsSnsMessage = (AwsSnsMessage) JsonUtils.jsonToObject(serializedMessage, AwsSnsMessage.class);
        	sqsMessage = awsSnsMessage.getMessage();
        	nevadoMessage = super.deserializeMessage(sqsMessage);
        }catch(Exception e){
        	try{
        		//fall back to a plain text message when deserializing fails
	        	nevadoMessage = new NevadoTextMessage(); 
	        	((NevadoTextMessage)nevadoMessage).setText(sqsMessage);
        	}catch (Exception e2) {
				throw new JMSException(ExceptionUtils.getFullStackTrace(e2));
			}
        }
    	return nevadoMessage;
    }    
    
    public AmazonAwsSQSQueue getAwsSqsQueue(final NevadoQueue nevadoQueue_p) throws JMSException
    {
    	// Exposes the parent's protected queue lookup to callers outside the class hierarchy.
    	return getSQSQueueImpl(nevadoQueue_p);
    }
}
