/*
 * Network, record-store and resource helpers. HttpGet fetches a URL into a string. getini and
 * setini keep one string value per record store named by the key, encoding it with StringtoBytes
 * and decoding it with BytesToString. Both share the ini field, which holds the store opened by
 * the latest call.
 */
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;
import javax.microedition.rms.RecordStore;

public class functionlib {
	private RecordStore ini;

	/**
	 * Returns the whole body only for a 200 response, decoded with the platform's default
	 * encoding; a failed open, any other status or a read error all yield an empty string.
	 */
	static public String HttpGet(String url) {
		InputStream is = null;
		HttpConnection conn = null;
		try {
			conn = (HttpConnection) Connector.open(url);
			System.out.println("conn");
		} catch (Exception ex) {
			System.out.println("conn error");
			return "";
		}
		try {
			System.out.println(HttpConnection.HTTP_OK);
			if (conn.getResponseCode() == HttpConnection.HTTP_OK) {
				System.out.println("openInputStream");
				is = conn.openInputStream();
                int MAX_LENGTH = 128;
				byte[] buf = new byte[MAX_LENGTH];
				ByteArrayOutputStream received = new ByteArrayOutputStream();
				while (true) {
					// Reads 128 bytes at a time until read returns -1, and the output buffer grows
					// as needed.
					int count = is.read(buf, 0, MAX_LENGTH);
					if (count < 0) {
						break;
					}
					received.write(buf, 0, count);
				}
				is.close();
				conn.close();
				String reply = new String(received.toByteArray());
				System.out.println(reply);
				return reply;
			}
		} catch (IOException ex) {
			System.out.println("openInputStream error");
		} finally {
			try {
				if (is != null) {
					is.close();
					is = null;
				}
			} catch (IOException ex) {
				return "";
			}
			try {
				if (conn != null) {
					conn.close();
					conn = null;
				}
			} catch (IOException ex) {
				return "";
			}
		}
		return "";
	}

	public byte[] StringtoBytes(String Str) {
		byte[] STB = null;
		try {
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(baos);
			// writeUTF emits a two-byte length and then modified UTF-8, so text that encodes to
			// more than 65535 bytes throws; the exception is caught and the result stays null.
			dos.writeUTF(Str);
			STB = baos.toByteArray();
			baos.close();
			dos.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return STB;
	}

	public String BytesToString(byte[] rec) {
		ByteArrayInputStream bais = new ByteArrayInputStream(rec);
		DataInputStream dis = new DataInputStream(bais);
		String BTS = null;
		try {
			// Expects the layout StringtoBytes writes; malformed or short input leaves the result
			// null.
			BTS = dis.readUTF();
			bais.close();
			dis.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return BTS;
	}

	public String getini(String fvar, String def)

	{
		try {

			ini = RecordStore.openRecordStore(fvar, true,
					RecordStore.AUTHMODE_ANY, true);

			int NumberTotal = ini.getNumRecords();

			// An empty or newly created store means the key was never set, so the default is
			// returned; a stored value lives in record 1, the first ID a new store assigns.
			if (NumberTotal == 0)

			{
				return def;

			}

			else

			{
				return this.BytesToString(ini.getRecord(1));

			}

		} catch (Exception e) {

			return def;

		} finally {

			try {

				ini.closeRecordStore();

			} catch (Exception e) {

			}

		}

	}

	public boolean setini(String fvar, String Number)

	{

		try {

			ini = RecordStore.openRecordStore(fvar, true,
					RecordStore.AUTHMODE_ANY, true);

			byte[] data = this.StringtoBytes(Number);

			// After the add the store holds one record, so the next block also runs and writes the
			// same bytes to record 1; with more than one record neither block writes, yet true is
			// still returned.
			if (ini.getNumRecords() == 0)

			{

				ini.addRecord(data, 0, data.length);

			}

			if (ini.getNumRecords() == 1)

			{

				ini.setRecord(1, data, 0, data.length);

			}

			ini.closeRecordStore();

			return true;

		} catch (Exception e)

		{

			try

			{

				ini.closeRecordStore();

			} catch (Exception e1)

			{

			}

			return false;

		}

	}

	private void loadText(String yourfilename) {
		InputStream is = null;
		try {
			Class c = this.getClass();

			is = c.getResourceAsStream(yourfilename);

			InputStreamReader isr = new InputStreamReader(is);
			StringBuffer buffer = new StringBuffer();

			int i = 0;
			int ch = 0;
			/* the first four '|' separators each clear the buffer */
			while ((ch = isr.read()) > -1) {

				if ((char) ch != '|') {
					buffer.append((char) ch);

					continue;
				} else {

					if (0 == i) {

						buffer.delete(0, buffer.length());

						i++;

						continue;

					}

					if (1 == i) {

						buffer.delete(0, buffer.length());

						i++;

						continue;

					}

					if (2 == i) {

						buffer.delete(0, buffer.length());

						i++;

						continue;

					}

					if (3 == i) {

						buffer.delete(0, buffer.length());

						i++;

						continue;

					}

					// From the fifth separator on, '|' is kept as text: "a|b|c|d|e|f" leaves "e|f"
					// in the buffer.
					buffer.append((char) ch);

				}

			}

			if (isr != null) {
				isr.close();
			}
			if (buffer != null) {
				buffer = null;
			}

		} catch (IOException ioex) {
		}
	}
}
