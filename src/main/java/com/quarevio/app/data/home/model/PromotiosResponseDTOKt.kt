/*
 * Maps a decoded promotion to the domain Promotion by matching field names, with no validation or
 * defaults.
 */
package com.quarevio.app.data.home.model

import com.quarevio.app.domain.home.model.Promotion

fun PromotiosResponseDTO.toDomain() = Promotion(
    descripcion = descripcion,
    fecha = fecha,
    textoBoton = textoBoton,
    titulo = titulo,
    urlAndroid = urlAndroid,
    urlImagen = urlImagen,
    urlIos = urlIos,
    version = version
)
