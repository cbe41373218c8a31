/*
 * Server-side dispatcher for the remote requestor interface, whose single operation is terminate.
 * dispatch rejects calls whose interface hash differs, then runs operation 0 on the target and
 * opens a normal result stream.
 */
package informix.multitier.neweraproxyfactory;

import java.io.IOException;
import java.rmi.MarshalException;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.server.Operation;
import java.rmi.server.RemoteCall;
import java.rmi.server.Skeleton;
import java.rmi.server.SkeletonMismatchException;

public final class NewEraProxyRequestorImpl_Skel implements Skeleton
{
    private static Operation [] operations =
    {
        new Operation("void terminate()")
    };
    
    private static final long interfaceHash = 5894732565787598137L;

    public Operation [] getOperations() {
        return operations;
    }

    public void dispatch(Remote obj, RemoteCall call, int opnum, long hash)
        throws RemoteException, Exception
    {
        if (hash != interfaceHash)
            throw new SkeletonMismatchException("Hash mismatch");

        NewEraProxyRequestorImpl server = (NewEraProxyRequestorImpl) obj;
        switch (opnum) {
        case 0: // terminate()V
        {
            // terminate takes no arguments, so the input stream is released before the call.
            call.releaseInputStream();
            server.terminate();
            try {
                call.getResultStream(true);
            } catch (IOException e) {
                throw new MarshalException("Error marshaling return", e);
            }
            break;
        }
                
        default:
            // Any operation number other than 0 is refused.
            throw new RemoteException("Method number out of range");
        }
    }

}
