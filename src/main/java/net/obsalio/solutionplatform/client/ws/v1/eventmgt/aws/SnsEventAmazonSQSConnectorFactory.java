package net.obsalio.solutionplatform.client.ws.v1.eventmgt.aws;

import org.apache.commons.lang.StringUtils;
import org.skyscreamer.nevado.jms.connector.amazonaws.AmazonAwsSQSConnectorFactory;

/**
 * Nevado connector factory whose connectors unwrap the SNS envelope of the messages that a
 * topic delivers to a subscribed queue (see SnsEventAmazonAwsSQSConnector).
 */
public class SnsEventAmazonSQSConnectorFactory extends AmazonAwsSQSConnectorFactory
{
    @Override
    public SnsEventAmazonAwsSQSConnector getInstance(String awsAccessKey_p, String awsSecretKey_p,
            String awsSQSEndpoint_p, String awsSNSEndpoint_p)
    {
        // Security, receive check interval and async send come from the inherited factory fields.
        SnsEventAmazonAwsSQSConnector connector = new SnsEventAmazonAwsSQSConnector(awsAccessKey_p, awsSecretKey_p,
                _isSecure, _receiveCheckIntervalMs, _useAsyncSend);
        // An empty or null endpoint keeps the client's default; the SQS and SNS endpoints are set
        // independently.
        if (StringUtils.isNotEmpty(awsSQSEndpoint_p))
        {
            connector.getAmazonSQS().setEndpoint(awsSQSEndpoint_p);
        }
        if (StringUtils.isNotEmpty(awsSNSEndpoint_p))
        {
            connector.getAmazonSNS().setEndpoint(awsSNSEndpoint_p);
        }
        return connector;
    }
}
