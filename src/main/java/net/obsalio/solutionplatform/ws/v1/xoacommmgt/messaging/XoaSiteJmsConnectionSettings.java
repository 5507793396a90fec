/*
 * Sets up and tears down a queue-based connection for one site. initializeConnection reads the
 * messaging and notification service settings through the client API and builds a Nevado
 * connection factory from their endpoints and credentials. From that factory it may create a send
 * template wrapped in an XoaSiteJmsSender, and a listener container that feeds the read queue to
 * an XoaSiteJmsMessageProcessor. The initialized flag, template, sender, processor and container
 * are state shared by initializeConnection, closeConnection and getSender. @JsonIgnore keeps these
 * runtime objects out of Jackson's JSON form.
 */
package net.obsalio.solutionplatform.ws.v1.xoacommmgt.messaging;

import javax.jms.ConnectionFactory;

import net.obsalio.solutionplatform.client.ws.XoaWsClientApi;
import net.obsalio.solutionplatform.ws.v1.servicemgt.ServiceConnectionSetting;
import net.obsalio.solutionplatform.ws.v1.xoacommmgt.IDataBusXoaSiteConnectionSetting;
import net.obsalio.solutionplatform.ws.v1.xoacommmgt.XoaMessage;
import net.obsalio.xoacommunication.IHandler;
import net.obsalio.xoacommunication.ISender;

import org.codehaus.jackson.annotate.JsonIgnore;
import org.skyscreamer.nevado.jms.NevadoConnectionFactory;
import org.skyscreamer.nevado.jms.connector.SQSConnectorFactory;
import org.skyscreamer.nevado.jms.connector.amazonaws.AmazonAwsSQSConnectorFactory;
import org.skyscreamer.nevado.jms.destination.NevadoQueue;
import org.springframework.jms.core.JmsTemplate;
import org.springframework.jms.listener.DefaultMessageListenerContainer;
import org.springframework.jms.listener.adapter.MessageListenerAdapter;

public class XoaSiteJmsConnectionSettings implements
        IDataBusXoaSiteConnectionSetting {

    /**
     * Identifies the site; it is only read back through getHostId and toString.
     */
    private String hostId;
    /**
     * Queue this side writes to; when null, no sender is built and getSender returns null.
     */
    private String sendQueueId;
    /**
     * Queue this side listens on; when null, no listener container is started.
     */
    private String readQueueId;

    @JsonIgnore
    private Boolean initialized = false;
    @JsonIgnore
    private JmsTemplate sendQueue;
    @JsonIgnore
    private ISender<XoaMessage> sender;
    @JsonIgnore
    private XoaSiteJmsMessageProcessor dataBusProxyMessageProcessor;
    @JsonIgnore
    private DefaultMessageListenerContainer messageListenerContainer;

    public XoaSiteJmsConnectionSettings() {
    }

    /**
     * The send queue id comes before the read queue id here, so callers must not swap the two
     * arguments.
     */
    public XoaSiteJmsConnectionSettings(String hostId_p, String sendQueueId_p,
            String readQueueId_p) {
        hostId = hostId_p;
        readQueueId = readQueueId_p;
        sendQueueId = sendQueueId_p;
    }

    @Override
    public ISender<XoaMessage> getSender() {
        // Returns null until initializeConnection has run with a non-null sendQueueId.
        return sender;
    }

    @Override
    public IDataBusXoaSiteConnectionSetting initializeConnection(
            XoaWsClientApi xoaWsClientApi_p,
            IHandler<XoaMessage> dataBusMessageHandler_p) throws Exception {

        // Setup runs once until closeConnection, with or without a sendQueueId.
        if (!initialized) {

            // One factory is shared by the send template and the listener container, so both use
            // the same endpoints and credentials.
            SQSConnectorFactory sqsConnectorFactory = new AmazonAwsSQSConnectorFactory();
            NevadoConnectionFactory connectionFactory = new NevadoConnectionFactory(
                    sqsConnectorFactory);

            // get messaging service connectionsetting
            ServiceConnectionSetting messagingServiceConnectionSetting = xoaWsClientApi_p
                    .getServiceConnectionSettingService().get(
                            "xoa.messaging.service", null);

            // get notification service connsectionsetting which store aws
            // accessKey and aws secretKey
            ServiceConnectionSetting notificationServiceConnectionSetting = xoaWsClientApi_p
                    .getServiceConnectionSettingService().get(
                            "xoa.notification.service", null);

            // set endpoint sqs
            String sqsEndPoint = messagingServiceConnectionSetting
                    .getServerProtocol()
                    + "://"
                    + messagingServiceConnectionSetting.getServerAddress();

            // set endpoint sns
            String snsEndPoint = notificationServiceConnectionSetting
                    .getServerProtocol()
                    + "://"
                    + notificationServiceConnectionSetting.getServerAddress();


            // set AWS access key
            connectionFactory.setAwsAccessKey(notificationServiceConnectionSetting
                            .getUserName());
            // set AWS secret key
            connectionFactory.setAwsSecretKey(notificationServiceConnectionSetting
                            .getPassword());
            // set AWS sqs endpoint
            connectionFactory.setAwsSQSEndpoint(sqsEndPoint);
            // set AWS sns endpoint
            connectionFactory.setAwsSNSEndpoint(snsEndPoint);

            // Each send reaches the queue through the template's default destination, which is why
            // the sender needs no queue name of its own.
            if (sendQueueId != null) {
                NevadoQueue queue = new NevadoQueue(sendQueueId);
                sendQueue = new JmsTemplate();

                sendQueue.setConnectionFactory(connectionFactory);
                sendQueue.setDefaultDestination(queue);

                sender = new XoaSiteJmsSender(sendQueue);
            }

            // A listener needs both a handler to deliver to and a queue to read; lacking either,
            // the connection can only send.
            if (dataBusMessageHandler_p != null && readQueueId != null) {
                // create read queue
                initReadQueue(xoaWsClientApi_p, connectionFactory,
                        dataBusMessageHandler_p);
            }

        }
        // Returning this lets a caller chain the call, for example initializeConnection(api,
        // handler).getSender().
        initialized = true;
        return this;
    }

    @Override
    public void closeConnection() throws Exception {
        // The listener ends with its threads, and without the send template a later
        // initializeConnection sets the connection up again.
        if (messageListenerContainer != null) {
            // Stops the container's consumers so no further messages reach the processor.
            messageListenerContainer.shutdown();
        }
        sendQueue = null;
        initialized = false;
    }

    @Override
    public String getConnectionSettingId() {
        // Fixed id that marks this setting as the queue-based kind, whatever queue ids it holds.
        return "JMS";
    }

    public String getHostId() {
        return hostId;
    }

    public String getReadQueueId() {
        return readQueueId;
    }

    public String getSendQueueId() {
        return sendQueueId;
    }

    @Override
    public String toString() {
        // With hostId h1, readQueueId r1 and sendQueueId s1, this yields "hostId: h1 readQueueId:
        // r1 sendQueueId: s1".
        StringBuffer sb = new StringBuffer();
        sb.append("hostId: " + getHostId() + " readQueueId: "
                + getReadQueueId() + " sendQueueId: " + getSendQueueId());
        return sb.toString();
    }

    private void initReadQueue(XoaWsClientApi xoaWsClientApi_p,
            ConnectionFactory connectionFactory_p,
            IHandler<XoaMessage> dataBusMessageHandler_p) {

        // The processor is built only on the first call, so later re-initializations keep its
        // original client API and handler.
        if (dataBusProxyMessageProcessor == null) {
            dataBusProxyMessageProcessor = new XoaSiteJmsMessageProcessor(
                    xoaWsClientApi_p, dataBusMessageHandler_p);
        }

        if (readQueueId != null) {
            // create queue
            NevadoQueue queue = new NevadoQueue(readQueueId);
            // The adapter turns each incoming text message into a String and calls processMsg with
            // it by name, so that method name must not change.
            MessageListenerAdapter messageListenerAdapter = new MessageListenerAdapter();
            messageListenerAdapter.setDelegate(dataBusProxyMessageProcessor);
            messageListenerAdapter.setDefaultListenerMethod("processMsg");
            // A reply goes to this queue only when the listener method returns a value; processMsg
            // returns void, so no reply is sent.
            messageListenerAdapter.setDefaultResponseDestination(queue);

            messageListenerContainer = new DefaultMessageListenerContainer();
            // invoking receive with out any timeout
            messageListenerContainer.setReceiveTimeout(-1L);

            messageListenerContainer
                    .setConnectionFactory(connectionFactory_p);
            messageListenerContainer.setMessageListener(messageListenerAdapter);
            messageListenerContainer.setDestination(queue);

            // The container is built by hand rather than by a Spring context, so initialize and
            // then start are called here to begin consuming.
            messageListenerContainer.initialize();
            messageListenerContainer.start();
        }
    }

    @Override
    public boolean isInitialized() {
        return initialized;
    }

}
