package echo;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Hashtable;
import java.util.Vector;

/**
 * STAND-IN for the application server that the proxies of a proxy factory talk to (it cannot be
 * had here). A small TCP server speaking the wire protocol of package informix.am, with the boot
 * responder and one echo service:
 *   method 1 ECHO   (function)  output k = input k, same type and precision; outputs past the
 *                               inputs are INTEGERs holding the number of inputs
 *   method 2 STORE  (procedure) keeps its inputs for the responder
 *   method 3 RECALL (function)  returns what STORE kept, as ECHO does
 *   method 4 RAISE  (function)  raises an exception with the error code and message given
 *                               as its INTEGER and CHAR inputs
 * Any other method or responder answers with an exception.
 *
 * usage: java echo.EchoAppServer port user password asn
 */
public class EchoAppServer extends Thread
{
    static final int SQ_EOT = 12, SQ_ERR = 13, SQ_DONE = 15, SQ_BLOB = 39, SQ_BBIND = 41,
        SQ_EXIT = 56, SQ_INVOKE = 200, SQ_REPLY = 201, SQ_EXCEPTION = 202,
        SQ_VERSION_REQ = 203, SQ_VERSION_REPLY = 204, SQ_BIND = 5;
    static final int ECHO = 1, STORE = 2, RECALL = 3, RAISE = 4;
    static final int CREATE_ID = 1, DELETE_ID = 2, SHUTDOWN = 4;
    static final int NO_SUCH_METHOD = -32400, NO_SUCH_RESPONDER = -32401;

    ServerSocket listener;
    String user, password, asn;
    short lastId;

    public EchoAppServer(int port, String user, String password, String asn) throws IOException
    {
        listener = new ServerSocket(port);
        this.user = user;
        this.password = password;
        this.asn = asn;
        setDaemon(true);
    }

    public int getPort()
    {
        return listener.getLocalPort();
    }

    public static void main(String args[]) throws IOException
    {
        EchoAppServer server = new EchoAppServer(Integer.parseInt(args[0]), args[1], args[2], args[3]);
        System.out.println("Echo application server on port " + server.getPort());
        server.run();
    }

    public void run()
    {
        try {
            while (true) {
                final Socket socket = listener.accept();
                new Thread() {
                    public void run() { serve(socket); }
                }.start();
            }
        } catch (IOException e) {
            // the listener was closed
        }
    }

    public void close() throws IOException
    {
        listener.close();
    }

    synchronized short newId()
    {
        if (++lastId <= 0)
            lastId = 1;
        return lastId;
    }

    /** One value of a request or reply: its header, its data as sent, and a blob's bytes. */
    static class Value
    {
        int type, ind, prec;
        byte data[];
        byte blob[];
    }

    void serve(Socket socket)
    {
        Hashtable responders = new Hashtable(); // id -> values kept by STORE
        try {
            DataInputStream in = new DataInputStream(new BufferedInputStream(socket.getInputStream()));
            OutputStream out = socket.getOutputStream();
            if (!login(in, out))
                return;
            while (true) {
                int code = in.readShort();
                if (code == SQ_VERSION_REQ) {
                    in.readShort(); // SQ_EOT
                    out.write(new byte[] {0, (byte) SQ_VERSION_REPLY, 0, 0, 0, 2, 0, 0});
                } else if (code == SQ_INVOKE) {
                    invoke(in, out, responders);
                } else if (code == SQ_EXIT) {
                    out.write(new byte[] {0, SQ_EXIT});
                    return;
                } else {
                    return;
                }
                out.flush();
            }
        } catch (IOException e) {
            // the client went away
        } finally {
            try { socket.close(); } catch (IOException e) {}
        }
    }

    /** Reads the connect string up to "-fIEEEI " and accepts or refuses it. */
    boolean login(DataInputStream in, OutputStream out) throws IOException
    {
        StringBuffer text = new StringBuffer();
        while (!text.toString().endsWith("-fIEEEI ")) {
            int c = in.read();
            if (c < 0)
                return false;
            text.append((char) c);
        }
        String fields[] = text.toString().split(" ");
        String appName = fields[1], userName = fields[2].substring(2);
        String database = fields[5].substring(2, fields[5].indexOf('|'));
        int osError = 0;
        if (!appName.equals(user))
            osError = -951;
        else if (!userName.equals(password))
            osError = -952;
        else if (!database.equals(asn))
            osError = 25507;
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream reply = new DataOutputStream(bytes);
        if (osError == 0) {
            reply.writeShort(SQ_DONE); reply.writeShort(SQ_DONE); reply.writeShort(SQ_DONE);
            reply.writeShort(0);
            reply.writeInt(0); reply.writeInt(0); reply.writeInt(0);
            reply.writeShort(SQ_EOT);
        } else {
            reply.writeShort(SQ_ERR);
            reply.writeShort(-908);
            reply.writeShort(osError);
            reply.writeShort(0);
            writeChar(reply, "connection refused for " + appName + " on " + database);
        }
        out.write(bytes.toByteArray());
        out.flush();
        return osError == 0;
    }

    void invoke(DataInputStream in, OutputStream out, Hashtable responders) throws IOException
    {
        int requestId = in.readInt();
        int responder = in.readShort();
        int method = in.readShort();
        int type = in.readInt();
        in.readShort(); // SQ_AMFPARAM
        int nIn = in.readShort();
        int nOut = in.readShort();
        in.readShort(); // SQ_BIND
        in.readShort(); // nIn again
        Value inputs[] = new Value[nIn];
        Vector blobs = new Vector();
        for (int i = 0; i < nIn; i++) {
            inputs[i] = readValue(in);
            if (inputs[i].blob != null)
                blobs.addElement(inputs[i]);
        }
        int code = in.readShort();
        if (code == SQ_BBIND) {
            in.readShort(); // count
            for (int i = 0; i < blobs.size(); i++)
                ((Value) blobs.elementAt(i)).blob = readBlob(in);
            code = in.readShort();
        }
        if (code != SQ_EOT)
            throw new IOException("request not ended by SQ_EOT");

        Value outputs[] = null;
        String error = null;
        int errorCode = NO_SUCH_METHOD;
        if (responder == 0) {
            if (method == CREATE_ID) {
                short id = newId();
                responders.put(new Integer(id), new Value[0]);
                outputs = new Value[] {intValue(id)};
            } else if (method == DELETE_ID && responders.remove(new Integer(readInt(inputs[0]))) != null) {
                outputs = new Value[0];
            } else if (method == SHUTDOWN) {
                responders.clear();
                outputs = new Value[0];
            } else {
                error = "boot responder cannot do method " + method;
            }
        } else if (!responders.containsKey(new Integer(responder))) {
            errorCode = NO_SUCH_RESPONDER;
            error = "no responder " + responder;
        } else if (method == ECHO) {
            outputs = inputs;
        } else if (method == STORE) {
            responders.put(new Integer(responder), inputs);
            outputs = new Value[0];
        } else if (method == RECALL) {
            outputs = (Value[]) responders.get(new Integer(responder));
        } else if (method == RAISE && nIn == 2) {
            errorCode = readInt(inputs[0]);
            error = new String(inputs[1].data, 2, (inputs[1].data[0] & 0xff) << 8 | (inputs[1].data[1] & 0xff), "ISO-8859-1");
        } else {
            error = "echo service has no method " + method;
        }
        if (type == 1)
            return; // a post gets no reply

        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream reply = new DataOutputStream(bytes);
        if (error != null) {
            reply.writeShort(SQ_EXCEPTION);
            reply.writeInt(requestId);
            reply.writeInt(errorCode);
            reply.writeInt(0);
            writeChar(reply, error);
            reply.writeShort(SQ_BIND);
            reply.writeShort(0);
            reply.writeShort(SQ_EOT);
        } else {
            reply.writeShort(SQ_REPLY);
            reply.writeInt(requestId);
            reply.writeShort(SQ_BIND);
            reply.writeShort(nOut);
            if (nOut > 0) {
                Vector blobOut = new Vector();
                for (int k = 0; k < nOut; k++) {
                    Value v = k < outputs.length ? outputs[k] : intValue(nIn);
                    reply.writeShort(v.type);
                    reply.writeShort(v.ind);
                    reply.writeShort(v.prec);
                    if (v.ind >= 0)
                        reply.write(v.data);
                    if (v.blob != null)
                        blobOut.addElement(v.blob);
                }
                if (blobOut.size() > 0) {
                    reply.writeShort(SQ_BBIND);
                    reply.writeShort(blobOut.size());
                    for (int i = 0; i < blobOut.size(); i++)
                        writeBlob(reply, (byte[]) blobOut.elementAt(i));
                }
                reply.writeShort(SQ_EOT);
            }
        }
        out.write(bytes.toByteArray());
    }

    /** Reads one value as pushed: type, indicator, precision and its data, pad included. */
    static Value readValue(DataInputStream in) throws IOException
    {
        Value v = new Value();
        v.type = in.readShort();
        v.ind = in.readShort();
        v.prec = in.readShort();
        int size;
        if (v.ind < 0)
            size = 0;
        else if (v.type == 1)
            size = 2;
        else if (v.type == 2 || v.type == 6 || v.type == 7)
            size = 4;
        else if (v.type == 11 || v.type == 12) {
            size = 56;
            v.blob = new byte[0];
        } else {
            int length = in.readUnsignedShort();
            size = 2 + length + (length & 1);
            v.data = new byte[size];
            v.data[0] = (byte) (length >> 8);
            v.data[1] = (byte) length;
            in.readFully(v.data, 2, size - 2);
            return v;
        }
        v.data = new byte[size];
        in.readFully(v.data);
        return v;
    }

    static byte[] readBlob(DataInputStream in) throws IOException
    {
        ByteArrayOutputStream blob = new ByteArrayOutputStream();
        while (true) {
            in.readShort(); // SQ_BLOB
            int length = in.readUnsignedShort();
            if (length == 0)
                return blob.toByteArray();
            byte chunk[] = new byte[length];
            in.readFully(chunk);
            blob.write(chunk);
            if ((length & 1) == 1)
                in.read();
        }
    }

    static void writeBlob(DataOutputStream out, byte blob[]) throws IOException
    {
        for (int off = 0; off < blob.length; off += 4096) {
            int length = Math.min(4096, blob.length - off);
            out.writeShort(SQ_BLOB);
            out.writeShort(length);
            out.write(blob, off, length);
            if ((length & 1) == 1)
                out.write(0);
        }
        out.writeShort(SQ_BLOB);
        out.writeShort(0);
    }

    static void writeChar(DataOutputStream out, String s) throws IOException
    {
        out.writeShort(s.length());
        out.writeBytes(s);
        if ((s.length() & 1) == 1)
            out.write(0);
    }

    static Value intValue(int i)
    {
        Value v = new Value();
        v.type = 2;
        v.data = new byte[] {(byte) (i >> 24), (byte) (i >> 16), (byte) (i >> 8), (byte) i};
        return v;
    }

    static int readInt(Value v)
    {
        if (v.type == 1)
            return (short) (((v.data[0] & 0xff) << 8) | (v.data[1] & 0xff));
        return ((v.data[0] & 0xff) << 24) | ((v.data[1] & 0xff) << 16) | ((v.data[2] & 0xff) << 8) | (v.data[3] & 0xff);
    }
}
