/*
 * Turns each text message from the read queue into a handler call. processMsg parses the JSON into
 * a notification, then fetches the message body as a stream from the site service, using the
 * notification's from id and resource id. It copies the notification's fields and that stream into
 * a new XoaMessage and passes it to the handler. The listener adapter set up by
 * XoaSiteJmsConnectionSettings invokes it once per message.
 */
package net.obsalio.solutionplatform.ws.v1.xoacommmgt.messaging;

import java.io.InputStream;

import net.obsalio.solutionplatform.client.ws.XoaWsClientApi;
import net.obsalio.solutionplatform.ws.v1.xoacommmgt.XoaMessage;
import net.obsalio.xoacommunication.IHandler;

import org.codehaus.jackson.map.ObjectMapper;
import org.codehaus.jackson.map.ser.impl.SimpleFilterProvider;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Message processor.
 * 
 */
public class XoaSiteJmsMessageProcessor {

    private final static Logger logger = LoggerFactory
            .getLogger(XoaSiteJmsMessageProcessor.class);

    private ObjectMapper objectMapper;

    private IHandler<XoaMessage> handler;

    private XoaWsClientApi xoaWsClientApi;

    public XoaSiteJmsMessageProcessor(XoaWsClientApi xoaWsClientApi_p,
            IHandler<XoaMessage> handler_p) {
        xoaWsClientApi = xoaWsClientApi_p;
        handler = handler_p;
        objectMapper = new ObjectMapper();
        SimpleFilterProvider filterProvider = new SimpleFilterProvider();
        // Stops Jackson from failing when a class names a filter id that is not registered here.
        filterProvider.setFailOnUnknownId(false);

        objectMapper.setFilters(filterProvider);
    }

    public void processMsg(String message_p) {

        try {

            XoaMessage dataBusNotification = objectMapper.readValue(
                    message_p.getBytes(), XoaMessage.class);

            InputStream inputStream = null;

            // Without a client API the stream stays null, and the message is dropped below.
            if (xoaWsClientApi != null) {
                inputStream = xoaWsClientApi
                        .getXoaSiteService().getMessage(
                                dataBusNotification.getFromId(),
                                dataBusNotification.getResourceId());
            }

            // A null stream from the site service also drops the message without calling the
            // handler.
            if (inputStream != null) {

                XoaMessage xoaMessage = new XoaMessage(
                        dataBusNotification.getResourceId(),
                        dataBusNotification.getXoaSiteResourceId(),
                        dataBusNotification.getMessageType(),
                        dataBusNotification.getMessageProtocol(),
                        dataBusNotification.getState(),
                        dataBusNotification.getOriginalMessageResourceId(),
                        dataBusNotification.getFromId(),
                        dataBusNotification.getToId(),
                        dataBusNotification.getHttpHeaders(), inputStream);

                // No connection setting is passed along, so the handler must not rely on its first
                // argument.
                handler.onMessage(null, xoaMessage);
            }

        } catch (Exception e) {
            // Parse, fetch and handler failures are all logged here and swallowed, so the listener
            // sees a normal return.
            logger.error("processMsg", e);
        }
    }

}
