/*
 * Picker screen driven by the printer library's Bluetooth discovery. Discovery begins when the
 * activity is created. Each printer found is appended both to printers and to the adapter, and a
 * tap maps the row position back to that printer.
 */
package com.teldavo.zebra;

import android.app.ListActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import com.zebra.sdk.printer.discovery.BluetoothDiscoverer;
import com.zebra.sdk.printer.discovery.DiscoveredPrinter;
import com.zebra.sdk.printer.discovery.DiscoveredPrinterBluetooth;
import com.zebra.sdk.printer.discovery.DiscoveryHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the Bluetooth printers in range. Tapping one ends the picker with result code 1 and the
 * extras MAC and NAME; back ends it with no selection.
 */
public class DeviceListActivity extends ListActivity implements DiscoveryHandler {

	/**
	 * Kept in the same order as the adapter's rows, because both are appended in the same
	 * UI-thread step.
	 */
	private final List<DiscoveredPrinterBluetooth> printers = new ArrayList<DiscoveredPrinterBluetooth>();
	private ArrayAdapter<String> adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1);
		setListAdapter(adapter);
		// The activity serves both as the context and as the handler that receives the callbacks
		// below.
		BluetoothDiscoverer.findPrinters(this, this);
	}

	// Discovery may report from its own thread, so the list is changed on the UI thread.
	@Override
	public void foundPrinter(final DiscoveredPrinter printer) {
		runOnUiThread(() -> {
			// The cast relies on the Bluetooth discoverer reporting only Bluetooth printers.
			DiscoveredPrinterBluetooth bluetoothPrinter = (DiscoveredPrinterBluetooth) printer;
			printers.add(bluetoothPrinter);
			// The row text is the name, a newline, then the address, e.g. "Front
			// desk\nAC:3F:A4:00:00:01".
			adapter.add(bluetoothPrinter.friendlyName + "\n" + bluetoothPrinter.address);
		});
	}

	@Override
	public void discoveryFinished() {
	}

	@Override
	public void discoveryError(final String message) {
		// The error is only shown briefly; rows already listed stay tappable.
		runOnUiThread(() -> Toast.makeText(this, message, Toast.LENGTH_SHORT).show());
	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		// The position indexes printers directly, since rows and list entries were added together.
		DiscoveredPrinterBluetooth printer = printers.get(position);
		Intent data = new Intent();
		data.putExtra("MAC", printer.address);
		data.putExtra("NAME", printer.friendlyName);
		setResult(1, data);
		finish();
	}
}
