/*
 * Native-extension function that opens an email chooser with a file attached. It reads the
 * attachment path, recipient address, subject and body from the first four arguments. If the file
 * exists, it sends an ACTION_SEND intent carrying these and a FileProvider content URI with read
 * permission granted. A failed launch shows a toast, a missing file shows its path in another, and
 * null is returned on every path shown.
 */
package com.adobe.sampleasextension;

import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREInvalidObjectException;
import com.adobe.fre.FREObject;
import com.adobe.fre.FRETypeMismatchException;
import com.adobe.fre.FREWrongThreadException;

import java.io.File;

public class Sendemail implements FREFunction {

    @Override
    public FREObject call(FREContext context, FREObject[] args) {
        String pdfpath="";
        String message="";
        String address="";
        String subject="";
        // Arguments are read in order; if one fails, it and those after it keep their empty
        // defaults, and the send still goes ahead with them.
        FREObject obj = args[0];
        if(obj!=null)
        {
            try {
// attachment
                pdfpath = obj.getAsString();

// email

                address=args[1].getAsString();

// subject

                subject=args[2].getAsString();


//message
                message=args[3].getAsString();


            } catch (java.lang.IllegalStateException e) {
                e.printStackTrace();

            } catch (FRETypeMismatchException e) {
                e.printStackTrace();

            } catch (FREInvalidObjectException e) {
                e.printStackTrace();

            } catch (FREWrongThreadException e) {
                e.printStackTrace();

            }


        }
        File pdfFile = new File(pdfpath);
        if (pdfFile.exists()) {
            try {
                Uri uri = FileProvider.getUriForFile(context.getActivity(), "air.com.TeldaVo.KStoreplus.provider", pdfFile);
            Intent objIntent = new Intent(Intent.ACTION_SEND);
                objIntent.putExtra(Intent.EXTRA_EMAIL, new String[] {
                        address
                });
                objIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
                objIntent.putExtra(Intent.EXTRA_STREAM, uri);
                objIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                objIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);


            // The type is plain text; the file travels only as the stream extra.
            objIntent.setType("text/plain");
                objIntent.putExtra(android.content.Intent.EXTRA_TEXT,
                message);
                // A chooser lets the user pick the mail app; any exception from building the URI
                // or launching lands in the catch below.
                context.getActivity().startActivity(Intent.createChooser(
                        objIntent, "Send your email in:"));
            }
            catch (Exception e) {
                Toast.makeText(context.getActivity(), "Email application is not installed in your device", Toast.LENGTH_SHORT)
                        .show();
            }
        } else {
            Toast.makeText(context.getActivity(), "1" + pdfpath + "PDF File not exist",
                    Toast.LENGTH_SHORT).show();


        }
        return null;
    }
}
