/*
 * Sends an XoaMessage by serializing it to JSON and giving the string to a JmsTemplate whose
 * default destination is the send queue. The filter setup matches the one
 * XoaSiteJmsMessageProcessor uses to read messages.
 */
package net.obsalio.solutionplatform.ws.v1.xoacommmgt.messaging;

import net.obsalio.solutionplatform.ws.v1.xoacommmgt.XoaMessage;
import net.obsalio.xoacommunication.CommunicationException;
import net.obsalio.xoacommunication.ISender;
import net.obsalio.xoacommunication.IXoaSiteConnectionSetting;

import org.apache.commons.lang.NotImplementedException;
import org.codehaus.jackson.map.ObjectMapper;
import org.codehaus.jackson.map.ser.impl.SimpleFilterProvider;
import org.springframework.jms.core.JmsTemplate;

/**
 * Data bus proxy sender using JMS.
 * 
 */
public class XoaSiteJmsSender implements ISender<XoaMessage> {

    private JmsTemplate sendQueue;

    private ObjectMapper objectMapper;

    public XoaSiteJmsSender(JmsTemplate sendQueue_p) {
        sendQueue = sendQueue_p;
        objectMapper = new ObjectMapper();
        SimpleFilterProvider filterProvider = new SimpleFilterProvider();
        filterProvider.setFailOnUnknownId(false);
        objectMapper.setFilters(filterProvider);
    }

    @Override
    public int getTimeout() {
        // Reports no timeout; setTimeout cannot change this.
        return 0;
    }

    @Override
    public void send(IXoaSiteConnectionSetting xoaSiteConnectionSetting,
            XoaMessage xoaMessage_p) throws CommunicationException {
        try {
            String json = objectMapper.writeValueAsString(xoaMessage_p);
            // The template's converter turns the String into a text message, which the receiving
            // adapter hands to processMsg as a String.
            sendQueue.convertAndSend(json);
        } catch (Exception e) {
            // Serialization and send failures both reach the caller wrapped as a
            // CommunicationException.
            throw new CommunicationException(e);
        }
    }

    @Override
    public void setTimeout(int timeout) {
        throw new NotImplementedException(
                "XoaSiteJmsSender.setTimeout not supported.");
    }
}
