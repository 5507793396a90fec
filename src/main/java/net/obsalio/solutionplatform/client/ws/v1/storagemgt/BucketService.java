/*
 * Client for a bucket and storage-object REST API that sends and receives JSON over a Jersey
 * client. The constructor fixes a base WebResource for the buckets collection, and each call
 * builds a derived resource from it by adding path segments, query parameters or a content filter.
 * Because Jersey's path and queryParam return new resources, the shared base is never altered and
 * the calls do not depend on each other's order. Each call catches UniformInterfaceException and
 * passes it to handleUniformResourceException, then returns whatever its result variable holds at
 * that point. Storage objects are reached through the nested path <bucketId>/storageobjects.
 */
package net.obsalio.solutionplatform.client.ws.v1.storagemgt;

import com.sun.jersey.api.client.UniformInterfaceException;
import com.sun.jersey.api.client.WebResource;
import com.sun.jersey.core.header.FormDataContentDisposition;
import com.sun.jersey.multipart.FormDataMultiPart;
import com.sun.jersey.multipart.MultiPart;
import com.sun.jersey.multipart.file.FileDataBodyPart;

import java.io.File;

import javax.ws.rs.core.MediaType;

import net.obsalio.solutionplatform.client.ws.XoaWsClientApi;
import net.obsalio.solutionplatform.client.ws.v1.AbstractResourceService;
import net.obsalio.solutionplatform.ws.v1.WsRequestParam;
import net.obsalio.solutionplatform.ws.v1.WsRestException;
import net.obsalio.solutionplatform.ws.v1.WsReturnValueList;
import net.obsalio.solutionplatform.ws.v1.storagemgtsvc.Bucket;
import net.obsalio.solutionplatform.ws.v1.storagemgtsvc.StorageObject;
import net.obsalio.solutionplatform.ws.v1.storagemgtsvc.WsReturnBucketList;
import net.obsalio.solutionplatform.ws.v1.storagemgtsvc.WsReturnStorageObjectList;

/**
 * Bucket is the generic type bound, so get and getList override the base contract, while the
 * storage-object calls are added only on this class.
 */
public class BucketService extends AbstractResourceService<Bucket>
{

    public BucketService(XoaWsClientApi xoaWsClientApi_p)
    {
        super(xoaWsClientApi_p);

        // The inherited webResource must be assigned here, before any request method runs, because
        // every method derives its request URL from it.
        webResource = xoaWsClientApi_p.getClient().resource(xoaWsClientApi_p.getServerUrl() +"/scp/v1/storagemgtsvc/buckets");
    }

    /**
     * Sends the bucket as a JSON POST to the collection and returns the server's copy.
     */
    public Bucket create(Bucket resource_p) throws WsRestException
    {
        try
        {
            // Passing null as the filter makes the POST go to the collection URL with no
            // caller-chosen content filter.
            WebResource tmpWebResource = addContentFilter(webResource, null);
            WebResource.Builder tmpWebResourceBuilder = tmpWebResource.accept(MediaType.APPLICATION_JSON_TYPE).type(
                    MediaType.APPLICATION_JSON_TYPE);
            // The argument is overwritten with the deserialized response, so on success the caller
            // gets the server's version of the bucket.
            resource_p = tmpWebResourceBuilder.post(Bucket.class, resource_p);
            
        } catch (UniformInterfaceException uniEx)
        {
            handleUniformResourceException(uniEx);
        }
        // If the exception handler returns normally, resource_p still holds the caller's own
        // object, not null as the other methods return.
        return resource_p;
    
    }
    
    @Override
    public WsReturnValueList<Bucket> getList(WsRequestParam wsRequestParam_p, String contentFilter_p)
    {
        // A null request parameter is replaced so that a JSON body is still sent with the POST
        // below.
        if (wsRequestParam_p == null)
        {
            wsRequestParam_p = createEmptyWsRequestParam();
        }
       
        WsReturnBucketList tmpWsResourceList = null;
        try
        {
            WebResource tmpWebResource = addContentFilter(webResource, contentFilter_p);
            // The override header marks this POST as a read, so the request parameters can travel
            // in the JSON body instead of the URL.
            WebResource.Builder tmpWebResourceBuilder = tmpWebResource.type(MediaType.APPLICATION_JSON_TYPE)
                    .accept(MediaType.APPLICATION_JSON_TYPE).header("X-HTTP-Method-Override", "GET");
            // WsReturnBucketList is the concrete type Jersey can deserialize into, and it is
            // returned through its WsReturnValueList supertype.
            tmpWsResourceList = tmpWebResourceBuilder.post(WsReturnBucketList.class, wsRequestParam_p);

        } catch (UniformInterfaceException uniEx)
        {
            handleUniformResourceException(uniEx);
        }

        // Stays null if the request fails and the handler does not throw.
        return tmpWsResourceList;
    }

    public void delete(String id_p)  throws WsRestException
    {
        try
        {
            // The id is appended as one path segment under the collection URL, with no content
            // filter applied.
            WebResource tmpWebResource = webResource.path(id_p);
            WebResource.Builder tmpWebResourceBuilder = tmpWebResource.type(MediaType.APPLICATION_JSON_TYPE).accept(
                    MediaType.APPLICATION_JSON_TYPE);
            tmpWebResourceBuilder.delete();
        } catch (UniformInterfaceException uniEx)
        {
            handleUniformResourceException(uniEx);
        }
        
    }

    public Bucket update(Bucket resource_p)  throws WsRestException
    {
        Bucket tmpResource = null;
        try
        {
            // The target URL comes from the bucket's own resource id, so that id must be set
            // before calling update.
            WebResource tmpWebResource = webResource.path(resource_p.getResourceId());
            tmpWebResource = addContentFilter(tmpWebResource, null);
            WebResource.Builder tmpWebResourceBuilder = tmpWebResource.type(MediaType.APPLICATION_JSON_TYPE).accept(
                    MediaType.APPLICATION_JSON_TYPE);
            // PUT replaces the bucket at that id, and the response body is deserialized as the
            // updated bucket.
            tmpResource = tmpWebResourceBuilder.put(Bucket.class, resource_p);

        } catch (UniformInterfaceException uniEx)
        {
            handleUniformResourceException(uniEx);
        }
        return tmpResource;
    
    }
    
    @Override
    public Bucket get(String id_p, String contentFilter_p)
    {
        Bucket tmpResource = null;
        // The filter is applied after the id segment, so it qualifies the request for the single
        // bucket.
        WebResource tmpWebResource = webResource.path(id_p);
        tmpWebResource = addContentFilter(tmpWebResource, contentFilter_p);
        try
        {
            WebResource.Builder tmpWebResourceBuilder = tmpWebResource.accept(MediaType.APPLICATION_JSON_TYPE).type(
                    MediaType.APPLICATION_JSON_TYPE);
            tmpResource = tmpWebResourceBuilder.get(Bucket.class);
        } catch (UniformInterfaceException uniEx)
        {
            handleUniformResourceException(uniEx);
        }
        return tmpResource;
    }
    
    /**
     * Uploads a file and its JSON metadata together as one multipart request to
     * <bucketId>/storageobjects and returns the created object.
     */
    public StorageObject addStorageObject(String bucketResourceId_p, StorageObject resource_p, File file_p) 
            throws WsRestException
    {
        StorageObject createdStorageObject = null; 
        try
        {
            // Here the filter step runs before the path segments are added, which is the reverse
            // of getStorageObject.
            WebResource tmpWebResource = addContentFilter(webResource, null);
            tmpWebResource = tmpWebResource.path(bucketResourceId_p);
            tmpWebResource = tmpWebResource.path("storageobjects");  
            
            // The part name "file" is the form field under which the server receives the binary
            // content.
            FileDataBodyPart fileDataBodyPart = new FileDataBodyPart("file", file_p);
            // File.length() gives 0 for a missing file, so the declared size is 0 in that case.
            fileDataBodyPart.setContentDisposition(FormDataContentDisposition .name("file")
                    .fileName(file_p.getName()).size(file_p.length()).build());
           
            // The metadata travels as a JSON form field named "storageObject" next to the file
            // part in the same form-data body.
            MultiPart multiPart = new FormDataMultiPart()
            .field("storageObject", resource_p, MediaType.APPLICATION_JSON_TYPE)
            .bodyPart(fileDataBodyPart);            
            
            // No accept type is set, so Jersey negotiates the response type for StorageObject on
            // its own.
            WebResource.Builder tmpWebResourceBuilder = tmpWebResource.type(MediaType.MULTIPART_FORM_DATA);
            
            createdStorageObject = tmpWebResourceBuilder.post(StorageObject.class, multiPart);
            
            
        } catch (UniformInterfaceException uniEx)
        {
            handleUniformResourceException(uniEx);
        }
        return createdStorageObject;
    }

    public WsReturnValueList<StorageObject> getStorageObjectList(String bucketResourceId, boolean generateUrl_p, WsRequestParam wsRequestParam_p, String contentFilter_p)
    {

        // A null parameter becomes an empty one so the override POST below always carries a body.
        if (wsRequestParam_p == null)
        {
            wsRequestParam_p = createEmptyWsRequestParam();
        }
       
        WsReturnStorageObjectList tmpWsResourceList = null;
        try
        {
            WebResource tmpWebResource = addContentFilter(webResource, contentFilter_p);
            tmpWebResource = tmpWebResource.path(bucketResourceId);
            tmpWebResource = tmpWebResource.path("storageobjects");
            // The boolean is sent as the text "true" or "false" under the generateUrl query
            // parameter.
            tmpWebResource = tmpWebResource.queryParam("generateUrl", Boolean.toString(generateUrl_p));
            
            // The same POST-as-GET header as getList is used so that the list query can go in the
            // request body.
            WebResource.Builder tmpWebResourceBuilder = tmpWebResource.type(MediaType.APPLICATION_JSON_TYPE)
                    .accept(MediaType.APPLICATION_JSON_TYPE).header("X-HTTP-Method-Override", "GET");
            tmpWsResourceList = tmpWebResourceBuilder.post(WsReturnStorageObjectList.class, wsRequestParam_p);

        } catch (UniformInterfaceException uniEx)
        {
            handleUniformResourceException(uniEx);
        }

        return tmpWsResourceList;
    }

    public StorageObject getStorageObject(String bucketResourceId, String storageObjectResourceId_p,
            boolean generateUrl_p, String contentFilter_p)
    {
        StorageObject tmpResource = null;
        // The URL is built as <bucketId>/storageobjects/<objectId>, and each id becomes one path
        // segment.
        WebResource tmpWebResource = webResource.path(bucketResourceId);
        tmpWebResource = tmpWebResource.path("storageobjects");
        tmpWebResource = tmpWebResource.path(storageObjectResourceId_p);
        tmpWebResource = tmpWebResource.queryParam("generateUrl", Boolean.toString(generateUrl_p));
        
        // The filter is added last, after the generateUrl query parameter.
        tmpWebResource = addContentFilter(tmpWebResource, contentFilter_p);
        try
        {
            WebResource.Builder tmpWebResourceBuilder = tmpWebResource.accept(MediaType.APPLICATION_JSON_TYPE).type(
                    MediaType.APPLICATION_JSON_TYPE);
            tmpResource = tmpWebResourceBuilder.get(StorageObject.class);
        } catch (UniformInterfaceException uniEx)
        {
            handleUniformResourceException(uniEx);
        }
        return tmpResource;
    }    

    public void deleteStorageObject(String bucketResourceId, String resourceId_p) throws WsRestException
    {
        try
        {
            // Deletes one object at <bucketId>/storageobjects/<objectId>; null asks for no
            // caller-chosen filter.
            WebResource tmpWebResource = addContentFilter(webResource, null);
            tmpWebResource = tmpWebResource.path(bucketResourceId);
            tmpWebResource = tmpWebResource.path("storageobjects");
            tmpWebResource = tmpWebResource.path(resourceId_p);
            
            WebResource.Builder tmpWebResourceBuilder = tmpWebResource.type(MediaType.APPLICATION_JSON_TYPE).accept(
                    MediaType.APPLICATION_JSON_TYPE);
            tmpWebResourceBuilder.delete();
        } catch (UniformInterfaceException uniEx)
        {
            handleUniformResourceException(uniEx);
        }
    }

    public StorageObject updateStorageObject(StorageObject resource_p) throws WsRestException
    {
        try
        {
            WebResource tmpWebResource = addContentFilter(webResource, null);
            // Both the bucket id and the object id are read from the object itself, so both must
            // be set before calling.
            tmpWebResource = tmpWebResource.path(resource_p.getBucketResourceId());
            tmpWebResource = tmpWebResource.path("storageobjects");
            tmpWebResource = tmpWebResource.path(resource_p.getResourceId());
            
            WebResource.Builder tmpWebResourceBuilder = tmpWebResource.type(MediaType.APPLICATION_JSON_TYPE).accept(
                    MediaType.APPLICATION_JSON_TYPE);
            // The argument is replaced by the server's response to the PUT.
            resource_p = tmpWebResourceBuilder.put(StorageObject.class, resource_p);

        } catch (UniformInterfaceException uniEx)
        {
            handleUniformResourceException(uniEx);
        }
        // On a handled failure this returns the caller's original object, not null.
        return resource_p;
    }

   

}
