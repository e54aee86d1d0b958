/*
 * Shows a list of call history records (room, bed, priority, waiting and response times) with room
 * and date-range filters, and exports the list currently held in state to an Excel sheet offered
 * for sending by email. Clicks wired in initViews pass filter choices to HistoryVM, and render
 * redraws only the parts of the screen whose state fields differ from oldState. The date popup
 * commits its range to the view model when it is dismissed, while the room list commits through
 * its click callback. Export writes an .xls file under the app's documents folder, then hands it
 * to a mail chooser through a FileProvider uri.
 */
package vn.com.rennelor.feature.nurseCall.history

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Environment
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.io.FileOutputStream
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.launch
import org.apache.poi.hssf.usermodel.HSSFWorkbook
import org.apache.poi.ss.usermodel.CellType
import org.apache.poi.ss.usermodel.Workbook
import vn.com.braretro.base.BaseFragment
import vn.com.braretro.extension.DATE_FORMAT_DDMMYYY
import vn.com.braretro.extension.gone
import vn.com.braretro.extension.invisible
import vn.com.braretro.extension.parseToDate
import vn.com.braretro.extension.parseToString
import vn.com.braretro.extension.safeClickListener
import vn.com.braretro.extension.viewBinding
import vn.com.braretro.extension.visible
import vn.com.rennelor.R
import vn.com.rennelor.databinding.FragmentHistoryBinding
import vn.com.rennelor.widget.datePicker.DatePickerWidget

/**
 * Hilt injection comes through the Hilt_HistoryFragment base, whose parent is the BaseFragment
 * named in the annotation.
 */
@AndroidEntryPoint(BaseFragment::class)
class HistoryFragment : Hilt_HistoryFragment<HistoryState, HistoryVM, FragmentHistoryBinding>(R.layout.fragment_history) {
    override val binding by viewBinding(FragmentHistoryBinding::bind)
    override val viewModel: HistoryVM by viewModels()
    /**
     * Replaced on each date-text click, so only the most recent popup is referenced here.
     */
    private var popupWindow: PopupWindow? = null
    private val adapter: HistoryAdapter by lazy {
        HistoryAdapter()
    }

    /**
     * Registered as a property initializer because the Activity Result API requires launchers to
     * be registered before the fragment is started.
     */
    private var requestStorePermission: ActivityResultLauncher<String> =  registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { _ ->
        // The export goes to the app's own folder, which needs no permission, so it runs whatever
        // the answer (recent Android versions never grant this one).
        lifecycleScope.launch {
            exportExcel()
        }
    }

    private val roomNumberAdapter: RoomNumberAdapter by lazy {
        // Inside the callback, this is the value RoomNumberAdapter hands back; it becomes the room
        // filter, and the dropdown then closes.
        RoomNumberAdapter {
            viewModel.updateRoomFilter(this)
            binding.containerRoomNumber.gone()
        }
    }

    override fun initViews() {
        binding.listHistory.adapter = adapter
        binding.listRoomNumber.adapter = roomNumberAdapter

        binding.textDate.safeClickListener {
            val c: Calendar = Calendar.getInstance()
            // Both current filter bounds are passed as yyyy-MM-dd strings, or as null when unset,
            // so the picker opens on the range already chosen.
            val dateEnd = viewModel.stateValue.dateEndFilter?.parseToString("yyyy-MM-dd")
            c.set(Calendar.MONTH, c.get(Calendar.MONTH)-1)
            val dateStart = viewModel.stateValue.dateStartFilter?.parseToString("yyyy-MM-dd")
            showDatePicker(binding.textDate, dateStart, dateEnd)
        }

        binding.textRoom.safeClickListener {
            if (binding.containerRoomNumber.isVisible)
                binding.containerRoomNumber.gone()
            else
                binding.containerRoomNumber.visible()
        }

        // A tap on the root view that no other view handles closes the room dropdown.
        binding.root.setOnClickListener {
            binding.containerRoomNumber.gone()
        }

        binding.btnRoomNumberClear.safeClickListener {
            binding.containerRoomNumber.gone()
        }

        binding.btnSearch.safeClickListener {
            viewModel.filterSearch()
        }

        binding.btnExportExcel.safeClickListener {
            // The storage permission is checked on every tap; if it is missing, it is asked for
            // and the export runs once the answer comes back.
            val permission = ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
            if (permission == PackageManager.PERMISSION_GRANTED) {
                lifecycleScope.launch {
                    exportExcel()
                }
            } else
                requestStorePermission.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
    }

    override fun observeVM() {

    }

    override fun render(state: HistoryState) {
        // Every block compares against oldState; when oldState is null, any non-null field counts
        // as changed and is drawn.
        if (state.rooms != oldState?.rooms) {
            roomNumberAdapter.submitList(state.rooms)
        }

        // A null room filter writes the dashes placeholder on every render, not only when the
        // filter has just changed.
        if (state.roomFilter == null)
            binding.textRoom.text = "------"

        if (state.roomFilter != oldState?.roomFilter) {
            binding.textRoom.text = state.roomFilter ?: "------"
        }


        state.dateStartFilter.let { startDate ->
            state.dateEndFilter.let { endTime ->
                if (((startDate != oldState?.dateStartFilter) || (endTime != oldState?.dateEndFilter)) && startDate != null && endTime != null) {
                    val startDateText = startDate.parseToString(DATE_FORMAT_DDMMYYY)
                    val endDateText = endTime.parseToString(DATE_FORMAT_DDMMYYY)
                    binding.textDate.text = "$startDateText - $endDateText"
                }
            }
        }

        if (state.histories != oldState?.histories) {
            // timeWaiting is handed to the adapter before submitList, so rows bound for the new
            // list use the current value.
            adapter.timeWaiting = viewModel.timeWaiting
            adapter.submitList(state.histories)
        }
    }

    private fun showDatePicker(view: View, startDate: String? = null, endDate: String? = null) {
        // The popup height comes from a dimension resource, and its width wraps the widget.
        val height = resources.getDimension(R.dimen.size_height_date_picker)
        // initialize a pop up window type
        val datePickerWidget = DatePickerWidget(requireContext(), daySelected = startDate ,dayEndSelected = endDate)
        popupWindow = PopupWindow(datePickerWidget, ViewGroup.LayoutParams.WRAP_CONTENT, height.toInt())

        // Being focusable and outside-touchable lets an outside touch or the back key dismiss the
        // popup, which fires the dismiss listener below.
        popupWindow?.isFocusable = true

        // if outside touching outside the popup window then dismiss it
        popupWindow?.isOutsideTouchable = true

        // set its elevation to grater value
        popupWindow?.elevation = resources.getDimension(R.dimen.size_min_corner_widget)

        popupWindow?.setBackgroundDrawable(
            ContextCompat.getDrawable(requireContext(), R.drawable.bg_solid_white_stroke_grey600_round20)
        )

        // The filter is committed only on dismiss, so any way of closing the popup applies
        // whatever range the widget holds at that moment.
        popupWindow?.setOnDismissListener {
            viewModel.updateDateFilter(datePickerWidget.getStartDate(), datePickerWidget.getEndDate())
        }

        // show the popup window
        popupWindow?.showAsDropDown(view)
    }

    /**
     * It is launched from lifecycleScope, so the workbook is built and written on the main thread.
     * Row 0 holds the headers. The history at index i goes to row i+1, with its 1-based number in
     * column 0, so three histories fill rows 1 to 3, numbered 1 to 3.
     */
    private fun exportExcel() {
        binding.widgetProgress.progressBar.visible()
        val wb: Workbook = HSSFWorkbook()
        val sheet1 = wb.createSheet("History")
        val row1 = sheet1.createRow(0)
        row1.createCell(0, CellType.STRING).setCellValue("No")
        row1.createCell(1, CellType.STRING).setCellValue("Date of receipt")
        row1.createCell(2, CellType.STRING).setCellValue("Room")
        row1.createCell(3, CellType.STRING).setCellValue("Bed")
        row1.createCell(4, CellType.STRING).setCellValue("Priority")
        row1.createCell(5, CellType.STRING).setCellValue("Waiting time")
        row1.createCell(6, CellType.STRING).setCellValue("Response time")
        row1.createCell(7, CellType.STRING).setCellValue("Confirm type")

        // If histories is null, the sheet holds only the header row.
        viewModel.stateValue.histories?.forEachIndexed { index, history ->
            val row = sheet1.createRow(index + 1)
            row.createCell(0, CellType.STRING).setCellValue((index+1).toString())
            row.createCell(1, CellType.STRING).setCellValue(history.timeReceipt.parseToDate().parseToString(DATE_FORMAT_DDMMYYY))
            row.createCell(2, CellType.STRING).setCellValue(history.roomNum)
            row.createCell(3, CellType.STRING).setCellValue(history.bedNum)
            // priority is nullable: both null and false are exported as No.
            row.createCell(4, CellType.STRING).setCellValue(if (history.priority == true) "Yes" else "No")
            row.createCell(5, CellType.STRING).setCellValue(history.waitingTimeText())
            row.createCell(6, CellType.STRING).setCellValue(
                history.timeResponse?.let {
                    // Keeps the second space-separated piece of the default parseToString text. A
                    // null response time leaves the cell empty.
                    it.parseToDate().parseToString().split(" ")[1]
                } ?: ""
            )
            // Upper-casing with Locale.ROOT keeps the text the same whatever the device language
            // is.
            row.createCell(7, CellType.STRING).setCellValue(history.state.toString().uppercase(Locale.ROOT))
        }

        // The timestamp goes down to seconds, so exports get distinct names unless two of them
        // start within the same second.
        val fileName = Date().parseToString("dd_MM_yyyy_HH_mm_ss")

        try {
            val path =  requireContext().getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)
            // A null external files dir throws here and lands in the catch, so no file is written,
            // nothing is sent and the progress bar is hidden.
            val file = File(path!!.path + File.separator + "/History_$fileName.xls")
            // An existing file with the same name is reused, and FileOutputStream truncates it
            // before the workbook is written.
            if (!file.exists()) {
                file.createNewFile()
            }
            val fileOutputStream = FileOutputStream(file)
            wb.write(fileOutputStream)
            fileOutputStream.flush()
            fileOutputStream.close()
            // The progress bar is hidden before the chooser opens, so it does not stay up behind
            // the mail app.
            binding.widgetProgress.progressBar.invisible()
            // Start Email Intent
            sendFileViaEmail(file)
        } catch (e: java.lang.Exception) {
            // Failures are only printed to the log, and the progress bar is hidden; nothing else
            // is shown to the user.
            e.printStackTrace()
            binding.widgetProgress.progressBar.invisible()
        }
    }

    private fun sendFileViaEmail(file: File) {
        // If the state holds no hospital email, the exported file stays on disk and no chooser
        // opens.
        val emailHospital = viewModel.stateValue.emailHospital ?: return
        val email = Intent(Intent.ACTION_SEND)
        email.type = "text/plain"
        email.putExtra(Intent.EXTRA_EMAIL, arrayOf(emailHospital))
        email.putExtra(Intent.EXTRA_SUBJECT, "Export history")
        email.putExtra(Intent.EXTRA_TEXT, "")
        // The authority is the package name plus .provider, which has to match a FileProvider
        // declared in the manifest with a path that covers the documents folder.
        val path: Uri = FileProvider.getUriForFile(
            requireContext(),
            requireContext().packageName + ".provider",
            file
        )
        email.putExtra(Intent.EXTRA_STREAM, path)
        // A chooser is always shown, so the user picks the mail app on each export.
        startActivity(Intent.createChooser(email, "Pick an Email provider"))
    }
}
