/*
 * Scans QR codes with the camera on top of BarcodeCameraScanActivity. The base class calls
 * createAnalyzer and initCameraScan to set up decoding and camera feedback, then passes a
 * successful decode to onScanResultCallback. That callback returns the text under "SCAN_RESULT"
 * with RESULT_OK and closes the screen. onCreate wires the back button and the title of the custom
 * layout.
 */
package com.media.blued_app.ui.mine

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.google.zxing.Result
import com.king.camera.scan.AnalyzeResult
import com.king.camera.scan.CameraScan
import com.king.camera.scan.analyze.Analyzer
import com.king.zxing.BarcodeCameraScanActivity
import com.king.zxing.DecodeConfig
import com.king.zxing.DecodeFormatManager
import com.king.zxing.analyze.QRCodeAnalyzer
import net.bqmwdlcu.kkmhukqm.R

class ScanActivity : BarcodeCameraScanActivity() {

    override fun onScanResultCallback(result: AnalyzeResult<Result>) {
        setResult(
            Activity.RESULT_OK,
            Intent().apply{
                // Only the decoded text goes back, so the format and result points are dropped.
                putExtra("SCAN_RESULT", result.result.text)
            }
        )
        // Finishing on the first result means each launch yields one scan.
        finish()
    }

    override fun createAnalyzer(): Analyzer<Result> {
        // QRCodeAnalyzer's own reader is a QRCodeReader.
        return QRCodeAnalyzer(DecodeConfig().apply {
            setHints(DecodeFormatManager.QR_CODE_HINTS)
            // Inverted and vertical codes are also tried, and the scan area ratio is 0.8.
            setSupportLuminanceInvert(true)
            setAreaRectRatio(0.8f)
            setSupportVerticalCode(true)
        })
    }

    override fun getLayoutId()= R.layout.act_scan

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        findViewById<View>(R.id.iv_back).setOnClickListener { finish() }
        findViewById<TextView>(R.id.tv_title).setText(R.string.scan_qr_code)
    }

    override fun initCameraScan(cameraScan: CameraScan<Result>) {
        super.initCameraScan(cameraScan)
        cameraScan.setPlayBeep(true)
        cameraScan.setVibrate(true)
        cameraScan.bindFlashlightView(findViewById(R.id.ivTorch))
        // These are the lux thresholds for the bound torch view: above 100 counts as bright and
        // below 45 as dark.
        cameraScan.setBrightLightLux(100f)
        cameraScan.setDarkLightLux(45f)
    }

    companion object {
        const val REQUEST_CODE = 0
    }
}
