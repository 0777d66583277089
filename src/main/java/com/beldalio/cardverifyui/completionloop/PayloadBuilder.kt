package com.beldalio.cardverifyui.completionloop

import android.util.Base64
import com.beldalio.cardverifyui.bob.BobAnalyzer
import com.beldalio.cardverifyui.bob.CardDetectModelFactories
import com.beldalio.cardverifyui.encryption.EncryptCleartext
import com.beldalio.cardverifyui.model.ChallengedPaymentCard
import com.beldalio.cardverifyui.model.EncryptedPayload
import com.beldalio.cardverifyui.model.HardwareChecks
import com.beldalio.cardverifyui.model.ObjectDetectionResult
import com.beldalio.cardverifyui.model.ScanResult
import com.beldalio.cardverifyui.model.ScreenDetectionResult
import com.beldalio.scan.framework.Config
import com.beldalio.scan.framework.api.dto.AppInfo
import com.beldalio.scan.framework.api.dto.ClientDevice
import com.beldalio.scan.framework.api.dto.ScanStatistics
import com.beldalio.scan.framework.util.AppDetails
import com.beldalio.scan.framework.util.Device
import com.beldalio.scan.payment.card.PaymentCard
import com.beldalio.scan.payment.card.PaymentCardUtils

/** Builds the verification payload of a scan and encrypts it (base64 of the RSA-encrypted JSON). */
object PayloadBuilder {
    fun build(
        instanceId: String,
        scanId: String?,
        device: Device,
        appDetails: AppDetails,
        card: PaymentCard,
        objectDetects: List<CardDetectModelFactories.DetectionPrediction>,
        bobDetects: List<BobAnalyzer.Prediction>
    ): String {
        val pan = card.number?.let { PaymentCardUtils.normalizeCardNumber(it) }
        val payload = EncryptedPayload(
            instanceId = instanceId,
            scanId = scanId,
            device = ClientDevice.fromDevice(device),
            challengedCard = ChallengedPaymentCard(
                iin = pan?.let { PaymentCardUtils.iin(it) },
                lastFour = pan?.let { PaymentCardUtils.lastFourFromPan(it) },
                expDay = card.expiry?.day,
                expMonth = card.expiry?.month,
                expYear = card.expiry?.year,
                cvc = null,
                legalName = card.name
            ),
            app = AppInfo.fromAppDetails(appDetails),
            scan = ScanResult(
                ocr = null,
                objectDetection = objectDetects.map { ObjectDetectionResult(it.iin, it.imageWidth, it.imageHeight, it.objects, null) },
                screenDetection = bobDetects.map { ScreenDetectionResult(it.cardConfidence, it.printConfidence, it.screenConfidence, null) }
            ),
            stats = ScanStatistics.fromStats(),
            timestampMs = System.currentTimeMillis(),
            hardwareChecks = HardwareChecks(null),
            modelVersions = emptyList()
        )
        val json = Config.json.encodeToString(EncryptedPayload.serializer(), payload)
        val encrypted = EncryptCleartext(json.toByteArray())()
            ?: throw IllegalStateException("Unable to encrypt verification payload")
        return Base64.encodeToString(encrypted, Base64.NO_WRAP)
    }
}
