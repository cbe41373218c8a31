package informix.multitier.admintool.gui;

import informix.multitier.admintool.Console;
import informix.multitier.admintool.SetupObject;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.StringTokenizer;

class URLString
{
	String m_Prot;
	String m_Host;
	String m_Port;
 	String m_File;
	
	URLString(String name)
	{
 		StringTokenizer tokenizer = new StringTokenizer(name, ":/", true);
		try
		{
			m_Host = InetAddress.getLocalHost().getHostName();
		}
		catch (UnknownHostException e)
		{
			m_Host = null;
			Console.printException(e);
		}
		finally
		{
			// Runs in finally, so parsing still happens when the host lookup failed and left
			// m_Host null.
			int i;
 			m_Prot = "rmi";
 			m_Port = SetupObject.factoryMgrPort;
 			m_File = SetupObject.factoryMgrName;
			// A single token, e.g. "f", becomes the file with all other defaults; two tokens, e.g.
			// "a:", change nothing.
			if (tokenizer.countTokens() > 1)
			{
				String [] sToks = new String[tokenizer.countTokens()];
                		for (i=0; tokenizer.hasMoreTokens(); ++i)
                		{
                    			sToks[i] = tokenizer.nextToken();
                		}
				if (sToks.length >= 3)
				{
					i = 0;
					if (sToks[i + 1].equals(":"))
					{
						m_Prot = sToks[i];
						i += 2;
					}
					// A host is taken only after two slashes and a non-separator token; "rmi:/x"
					// fails this and keeps the local host, default port and default file.
					if ((i+2 <= sToks.length -1) && (sToks[i].equals("/") && sToks[i + 1].equals("/")
						&& !sToks[i + 2].equals("/") && !sToks[i + 2].equals(":")))
					{
						m_Host = sToks[i + 2];
						i += 3;
						if (i+1 <= sToks.length -1)
							if (sToks[i].equals(":"))
							{
								m_Port = sToks[i + 1];
								i += 2;
							}
						if (i+1 <= sToks.length -1)
							if (sToks[i].equals("/"))
							{
								m_File = sToks[i + 1];
								i += 2;
	                    				}
					}
				}
            		}
            		else
            			m_File = tokenizer.nextToken();
		}
   	}

	URLString(String prot, String host, String port, String file)
	{
        if (prot != null)
 			m_Prot=prot;
        else
 			m_Prot= "rmi";

 		if (port != null)
 			m_Port=port;
 		else
 			m_Port=SetupObject.factoryMgrPort;

 		m_File=file;

 		// Without a host name the local host is used.
 		if (host != null)
 			m_Host = host;
 		else try
 		{
 			 m_Host = InetAddress.getLocalHost().getHostName();
 		}
		catch (UnknownHostException e)
		{
			m_Host = null;
			Console.printException(e);
		}
   	}


	String getProtocol()
	{
		return m_Prot;
	}

	String getHost()
	{
		return m_Host;
	}

	String getPort()
	{
		return m_Port;
	}

	String getFile()
	{
		return m_File;
	}

	String getUrl()
	{
		StringBuffer sb = new StringBuffer();
		if (m_Prot != null)
			sb.append(m_Prot+":");
		if (m_Host != null)
			sb.append("//"+m_Host);
		if (m_Port != null)
			sb.append(":"+m_Port);
		if (m_File != null)
			sb.append("/"+ m_File);
		return sb.toString();
	}

	String getHostPath()
	{
		StringBuffer sb = new StringBuffer();
		if (m_Prot != null)
			sb.append(m_Prot+":");
        	if (m_Host != null)
			sb.append("//"+m_Host);
        	if (m_Port != null)
			sb.append(":"+m_Port);
		return sb.toString();
	}

}
