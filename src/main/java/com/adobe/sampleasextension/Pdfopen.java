/*
 * Native-extension function that opens the PDF whose path is the first argument in another app's
 * viewer. It checks that the file exists, wraps it in a FileProvider content URI, and starts an
 * ACTION_VIEW intent typed application/pdf with read permission granted on that URI. A missing
 * file, a failed URI or launch, or an argument that can't be read as a string each ends in a
 * toast. The function returns null in each of these cases.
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

public class Pdfopen implements FREFunction {
    @Override
    public FREObject call(FREContext context, FREObject[] args) {

        // Only the first argument is used; a null one skips everything.
        FREObject obj = args[0];
        if(obj!=null) {
            try {
                String pdfpath = obj.getAsString();
                File pdfFile = new File(pdfpath);
                if (pdfFile.exists()) {
                    try {

                        Uri uri = FileProvider.getUriForFile(context.getActivity(), "air.com.TeldaVo.KStoreplus.provider", pdfFile);
                    Intent objIntent = new Intent(Intent.ACTION_VIEW);
                    objIntent.setDataAndType(uri, "application/pdf");
                    objIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        // Without this grant the receiving app could not read the content URI.
                        objIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    context.getActivity().startActivity(objIntent);
                    }
                    catch (Exception e){
                        // Any exception from building the URI or launching, such as no app
                        // handling the intent, shows this message with the exception text.
                        Toast.makeText(context.getActivity(), "PDF Reader application is not installed in your device:"+e.getMessage(), Toast.LENGTH_LONG)
                                .show();
                    }

                } else {
					Toast.makeText(context.getActivity(), pdfpath + " PDF File not exist",
							Toast.LENGTH_SHORT).show();				}
            } catch (java.lang.IllegalStateException e) {
                e.printStackTrace();
                Toast.makeText(context.getActivity(), e.toString(),
                        Toast.LENGTH_SHORT).show();
            } catch (FRETypeMismatchException e) {
                e.printStackTrace();
                Toast.makeText(context.getActivity(), e.toString(),
                        Toast.LENGTH_SHORT).show();
            } catch (FREInvalidObjectException e) {
                e.printStackTrace();
                Toast.makeText(context.getActivity(), e.toString(),
                        Toast.LENGTH_SHORT).show();
            } catch (FREWrongThreadException e) {
                e.printStackTrace();
                Toast.makeText(context.getActivity(), e.toString(),
                        Toast.LENGTH_SHORT).show();
            }
        }
        return null;
    }
}
