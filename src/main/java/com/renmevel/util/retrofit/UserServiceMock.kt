/*
 * Answers every call of the user service interface locally, with no network and no stored state.
 * Reads for cards, channels, tiles, tile groups, shortcuts, suggestions, workers and a single
 * worker each emit one object. Most of those objects are parsed by the shared Gson instance from
 * JSON text written inside the method; the two worker reads build theirs directly. Writes and
 * deletes, and the remaining reads, either complete at once or return an Observable that completes
 * without emitting. Every argument is ignored, so nothing a caller sends is ever read back. The
 * tile data refers to the channels by id and to the single tile group by id, so those three reads
 * describe one consistent home.
 */
package com.renmevel.util.retrofit

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.renmevel.model.Preferences
import com.renmevel.model.ProfileFeedback
import com.renmevel.model.Subscription
import com.renmevel.model.User
import com.renmevel.model.cards.CardFeedback
import com.renmevel.model.cards.UserCards
import com.renmevel.model.channels.ChannelData
import com.renmevel.model.shortcuts.Shortcut
import com.renmevel.model.shortcuts.ShortcutSuggestions
import com.renmevel.model.shortcuts.Shortcuts
import com.renmevel.model.tiles.ServiceSubscriptions
import com.renmevel.model.tiles.Tile
import com.renmevel.model.tiles.TileGroup
import com.renmevel.model.tiles.TileGroupsData
import com.renmevel.model.tiles.TilesData
import com.renmevel.model.user.Place
import com.renmevel.model.user.Places
import com.renmevel.model.user.Tags
import com.renmevel.model.workers.Worker
import com.renmevel.model.workers.Workers

import io.reactivex.Completable
import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.Path
import retrofit2.http.QueryMap

/** Offline stand-in for [UserService] that answers with canned data or empty results. */
class UserServiceMock : UserService {
    /**
     * Created once with the class and reused by every parse below; as a public val it is also
     * reachable from outside. Default Gson settings apply, so a JSON key with no matching field in
     * the target model class is skipped rather than rejected. That lets the literals carry more
     * keys than the models read. A key the model needs but the JSON lacks is simply not set from
     * the text.
     */
    val gson = Gson()

    /**
     * This class does not read the Path and Body annotations, which only mirror the interface
     * signature. Like every argument in this class, cardId and cardFeedback are dropped. The
     * feedback list of each card from getUserCards therefore stays empty no matter how often
     * feedback is posted.
     */
    override fun postUserCardFeedback(
        @Path("card_id") cardId: String,
        @Body cardFeedback: CardFeedback
    ): Observable<JsonObject> {
        // Observable.empty() calls onComplete without ever calling onNext. Operators that need an
        // element, such as firstOrError or blockingFirst, end in an error for a missing element
        // rather than producing a JsonObject, so callers must handle both outcomes.
        return Observable.empty()
    }

    /**
     * The options map is not consulted, so every filter or paging value yields the same two cards.
     * The JSON is parsed when this method is called, not when the result is subscribed, because
     * the argument of Observable.just is evaluated first. Malformed text here would throw from the
     * call itself instead of reaching a subscriber's onError. Each call also builds a new
     * UserCards instance.
     */
    override fun getUserCards(options: Map<String, String>): Observable<UserCards> {
        // Two welcome cards with order_index 10 and 20, both in state 00-unseen and with an empty
        // feedback array. The first card has three stages and the second has two. Their gotoStage
        // actions use nStage values 0, 1 and 2 on the first card and 0 and 1 on the second, so
        // reading nStage as an index into stages stays in bounds for both. Other action types are
        // browse, whose args hold a url, and dismiss, whose args are null. Only the two actions of
        // the first card's first stage carry a pubMQTT object, and its payload is null.
        return Observable.just(
            gson.fromJson(
                """
{
  "cards": [
    {
      "_id": "/v3/cards/bd3f0984-bd79-11e7-9211-6e8e8fac3ec8",
      "_rev": "1-4cb04046b68bd13773050983dfe28e31",
      "class": "welcome",
      "client_id": "bc2c3ca6-bd79-11e7-91b9-6e8e8fac3ec8",
      "colors": {
        "actionBar": {
          "background": "E7F7FB",
          "text": "10B5D8"
        },
        "main": {
          "background": "FFFFFF",
          "text": "323232",
          "title": "323232"
        }
      },
      "created": "2017-10-30T13:53:42.180+0000",
      "feedback": [],
      "href": "/v3/cards/bd3f0984-bd79-11e7-9211-6e8e8fac3ec8",
      "id": "bd3f0984-bd79-11e7-9211-6e8e8fac3ec8",
      "interaction": {
        "stages": [
          {
            "actions": [
              {
                "args": {
                  "nStage": 1
                },
                "id": "stage1-action1",
                "label": "Ajouter mes objets",
                "pubMQTT": {
                  "payload": null,
                  "topic": ""
                },
                "refreshAfter": false,
                "role": "primary",
                "type": "gotoStage"
              },
              {
                "args": {
                  "nStage": 2
                },
                "id": "stage1-action2",
                "label": "Objet déjà ajouté",
                "pubMQTT": {
                  "payload": null,
                  "topic": ""
                },
                "refreshAfter": false,
                "role": "secondary",
                "type": "gotoStage"
              }
            ],
            "graphics": {
              "icon": "",
              "image": "https://cdn.vendor.example/things/cards/acme/Puzzle.jpg"
            },
            "text": {
              "content": "Pour profiter pleinement de l’application Acme Safe Home, synchronisez vos objets dans l’application.",
              "rangeStyles": []
            },
            "transition": {
              "type": "progressive-disclosure"
            }
          },
          {
            "actions": [
              {
                "args": {
                  "nStage": 0
                },
                "id": "stage2-action1",
                "label": "OK",
                "refreshAfter": false,
                "role": "primary",
                "type": "gotoStage"
              }
            ],
            "graphics": {
              "icon": "",
              "image": "https://cdn.vendor.example/things/cards/acme/acme_menu_devices.jpg"
            },
            "text": {
              "content": "Synchronisez vos objets dans l'espace \"ajouter un objet\" de votre application.",
              "rangeStyles": []
            },
            "transition": {
              "type": "progressive-disclosure"
            }
          },
          {
            "actions": [
              {
                "args": null,
                "id": "stage3-action1",
                "label": "OK",
                "refreshAfter": false,
                "role": "primary",
                "type": "dismiss"
              }
            ],
            "graphics": {
              "icon": "",
              "image": "https://cdn.vendor.example/things/cards/acme/Puzzle.jpg"
            },
            "text": {
              "content": "Merci ! Vous êtes prêt à profiter de l'application Acme Safe Home.",
              "rangeStyles": []
            },
            "transition": {
              "type": "progressive-disclosure"
            }
          }
        ],
        "transition": {
          "type": "progressive-disclosure"
        }
      },
      "list": "main",
      "namespace": "allianz.card.b10",
      "order_index": 10,
      "state": "00-unseen",
      "title": "Ajoutez vos objets !",
      "type": "automation",
      "updated": "2017-10-30T13:53:42.180+0000"
    },
    {
      "_id": "/v3/cards/bd45889a-bd79-11e7-9214-6e8e8fac3ec8",
      "_rev": "1-9da5ff21b98f9983848580313755f6dc",
      "class": "welcome",
      "client_id": "bc2c3ca6-bd79-11e7-91b9-6e8e8fac3ec8",
      "colors": {
        "actionBar": {
          "background": "E7F7FB",
          "text": "10B5D8"
        },
        "main": {
          "background": "FFFFFF",
          "text": "323232",
          "title": "323232"
        }
      },
      "created": "2017-10-30T13:53:42.223+0000",
      "feedback": [],
      "href": "/v3/cards/bd45889a-bd79-11e7-9214-6e8e8fac3ec8",
      "id": "bd45889a-bd79-11e7-9214-6e8e8fac3ec8",
      "interaction": {
        "stages": [
          {
            "actions": [
              {
                "args": {
                  "nStage": 1
                },
                "id": "stage1-action1",
                "label": "Oui, je suis client",
                "refreshAfter": false,
                "role": "primary",
                "type": "gotoStage"
              },
              {
                "args": {
                  "url": "https://www.acme.example/assurance-habitation/acme-safe-home"
                },
                "id": "stage1-action2",
                "label": "Non, découvrir l'offre",
                "refreshAfter": false,
                "role": "secondary",
                "type": "browse"
              }
            ],
            "graphics": {
              "icon": "",
              "image": "https://cdn.vendor.example/things/cards/acme/Family.jpg"
            },
            "text": {
              "content": "Etes-vous déjà client Acme Safe Home Assistance Fumée ? \nSoyez alerté sur votre smartphone en cas de fumée ou d'incendie. Les équipes Acme Safe Home se chargent d'intervenir dans les plus brefs délais en cas d'urgence, 24h/24, 7j/7",
              "rangeStyles": []
            },
            "transition": {
              "type": "progressive-disclosure"
            }
          },
          {
            "actions": [
              {
                "args": {
                  "nStage": 0
                },
                "id": "stage2-action1",
                "label": "OK",
                "refreshAfter": false,
                "role": "primary",
                "type": "gotoStage"
              }
            ],
            "graphics": {
              "icon": "",
              "image": "https://cdn.vendor.example/things/cards/acme/acme_menu_devices.jpg"
            },
            "text": {
              "content": "Enregistrez votre code d'activation reçu par SMS dans l'espace \"activer le service\" de votre application",
              "rangeStyles": []
            },
            "transition": {
              "type": "progressive-disclosure"
            }
          }
        ],
        "transition": {
          "type": "progressive-disclosure"
        }
      },
      "list": "main",
      "namespace": "allianz.card.c7",
      "order_index": 20,
      "state": "00-unseen",
      "title": "Acme Safe Home Fumée",
      "type": "content-card",
      "updated": "2017-10-30T13:53:42.223+0000"
    }
  ]
}
""", UserCards::class.java)
        )
    }

    /**
     * An expression body gives this override the inferred type Completable. Completable.complete()
     * finishes as soon as it is subscribed, on the subscribing thread unless a scheduler is
     * applied. The next getUserCards call still returns both cards, because no card list is held
     * anywhere.
     */
    override fun deleteUserCards(@QueryMap options: Map<String, String>) = Completable.complete()

    /**
     * Completes for any id. getWorkers keeps emitting an empty list either way, so a deleted
     * worker and an unknown one look the same to callers.
     */
    override fun deleteWorker(@Path("worker_id") workerId: String) = Completable.complete()

    /**
     * The boolean map that would enable or disable the worker is not read. Completion is the only
     * signal, so a caller's success path runs even for an id that getWorker would answer with a
     * default Worker.
     */
    override fun enableWorker(
        @Path("worker_id") workerId: String,
        @Body json: Map<String, Boolean>
    ) = Completable.complete()

    /**
     * No worker runs and nothing changes. Anything chained after this Completable with andThen
     * starts immediately after subscription.
     */
    override fun executeWorker(@Path("worker_id") workerId: String) = Completable.complete()

    /**
     * The worker passed in is neither stored nor echoed back. Subscribers receive onComplete with
     * no item, so a map or flatMap over the created worker never runs its function.
     */
    override fun createWorker(@Body agent: Worker): Observable<Worker> {
        // An empty result here contrasts with getWorker, which emits a default Worker. Code that
        // expects the create call to return the new worker's id gets nothing to read it from.
        return Observable.empty()
    }

    /**
     * Completes for any id and body. Because nothing is kept, a following getWorker still builds a
     * fresh default Worker rather than returning the edited one.
     */
    override fun editWorker(
        @Path("worker_id") workerId: String,
        @Body agent: Worker
    ) = Completable.complete()

    /**
     * Emits exactly one Workers wrapping a list with zero entries. A list screen gets an item to
     * render and shows no rows, which differs from getPlaces or getTags, where no item arrives at
     * all.
     */
    override fun getWorkers(): Observable<Workers> {
        // A new ArrayList and a new Workers are built on every call. A caller that adds to the
        // list it received cannot change what the next call emits.
        return Observable.just(Workers(ArrayList()))
    }

    /**
     * The id is ignored. Every call builds a new Worker through its no-argument constructor, so
     * callers see whatever defaults that class declares, the same for every id.
     */
    override fun getWorker(@Path("worker_id") workerId: String): Observable<Worker> {
        // The Worker is created when the method is called, and Observable.just hands that same
        // instance to every subscriber of this one returned Observable.
        return Observable.just(Worker())
    }

    /**
     * Delegates to getUserTileData, so any edit to that JSON shows up here as well. Each call
     * still parses its own TilesData, so the two methods never share one object.
     */
    override fun getUserTileDataContext(): Observable<TilesData> {
        return getUserTileData()
    }

    /**
     * Parses four channels, each with one component and a list of properties, and emits them as
     * one ChannelData. Their ids are the ids the four tiles from getUserTileData name in their
     * channel field, in the same order, so every tile-to-channel lookup resolves. Field sets vary:
     * only the third and fourth carry tilePhotoUrl, the third lacks backgroundPhotoUrl, and only
     * the third has a native list under interface. The third channel's snapshot property has no
     * schema key. The first and fourth channels share one interface uuid and differ only in the
     * filterValue of the url.
     */
    override fun getChannelData(): Observable<ChannelData> {
        // The battery pickers run from 0 to 1 in steps of 0.1, which gives eleven values, with the
        // expression x*100 and a percent suffix. The temperature picker runs from -10 to 40 in
        // metric and from 14 to 104 in imperial, both in steps of 1, which gives 51 and 91 values.
        // Its ends match Fahrenheit = Celsius × 9/5 + 32, since -10 maps to 14 and 40 maps to 104.
        // Temperature is also the only property whose rateLimit is not 0.
        return Observable.just(
            gson.fromJson(
                """
{
  "channels": [{
    "id": "e30dcd7c-1891-11e7-8512-b7d359b0439f",
    "remoteId": "e30dcd7c-1891-11e7-8512-b7d359b0439f",
    "content": "myfox",
    "profileId": "0",
    "profileName": "myFox",
    "photoUrl": "https://cdn.vendor.example/things/profiles/myfox/channels.png",
    "backgroundPhotoUrl": "https://cdn.vendor.example/things/profiles/myfox/camera-tiles-centered.jpg",
    "authorized": true,
    "categories": ["5478934836f3f24465ca061d"],
    "place": null,
    "components": [{
      "id": "camera",
      "type": "camera",
      "label": "Camera",
      "classes": ["com.renmevel.components.camera"]
    }],
    "properties": [{
      "id": "alert",
      "label": "Alert",
      "agentLabel": "",
      "schemaExtension": {},
      "isTriggerable": false,
      "isActionable": false,
      "isStateful": false,
      "onChange": false,
      "rateLimit": 0,
      "states": [],
      "actions": [],
      "triggers": [],
      "controlInterfaces": [],
      "mainInformationPriority": 0,
      "mainActionPriority": 0,
      "requiredCapabilities": [],
      "unitsOptions": {
        "targetImperial": "",
        "targetMetric": "",
        "renmevelUnit": ""
      },
      "classes": ["com.renmevel.properties.alert"],
      "components": ["camera"],
      "io": "r",
      "schema": "https://ontology.vendor.example/schemas/v1/status-onoff"
    }, {
      "id": "status",
      "label": "Shutter status",
      "agentLabel": "",
      "schemaExtension": {},
      "isTriggerable": true,
      "isActionable": false,
      "isStateful": false,
      "onChange": false,
      "rateLimit": 0,
      "states": [],
      "actions": [{
        "id": "576119e4-24ab-4115-a598-05d625c4e309",
        "inputsLabel": "{{value}}",
        "label": "is set to",
        "inputs": [{
          "controlInterfaceId": "ci1",
          "path": [{
            "source": "selection.value",
            "target": "data.value"
          }],
          "id": "value"
        }]
      }],
      "triggers": [{
        "id": "9d26220f-b0c5-42a6-aad0-a0a7ce9d71b0",
        "condition": "equals",
        "predicateLabel": "is equal to",
        "inputsLabel": "{{value}}",
        "label": "",
        "inputs": [{
          "id": "value",
          "controlInterfaceId": "ci1",
          "path": [{
            "source": "selection.value",
            "target": "data.value"
          }]
        }]
      }],
      "controlInterfaces": [{
        "id": "ci1",
        "controlInterface": "toggle-picker",
        "config": {
          "options": [{
            "value": true,
            "label": "Open"
          }, {
            "value": false,
            "label": "Close"
          }]
        }
      }],
      "mainInformationPriority": 0,
      "mainActionPriority": 0,
      "requiredCapabilities": [],
      "unitsOptions": {
        "targetImperial": "",
        "targetMetric": "",
        "renmevelUnit": ""
      },
      "classes": ["com.renmevel.properties.status.open"],
      "components": ["camera"],
      "io": "rws",
      "schema": "https://ontology.vendor.example/schemas/v1/status-onoff"
    }, {
      "id": "motion",
      "label": "Motion",
      "agentLabel": "",
      "schemaExtension": {},
      "isTriggerable": true,
      "isActionable": false,
      "isStateful": false,
      "onChange": false,
      "rateLimit": 0,
      "states": [],
      "actions": [],
      "triggers": [{
        "id": "d37e95c0-b874-4b21-8f52-2546b8775040",
        "condition": "equals",
        "predicateLabel": "is equal to",
        "inputsLabel": "{{value}}",
        "label": "",
        "inputs": [{
          "id": "value",
          "controlInterfaceId": "ci1",
          "path": [{
            "source": "selection.value",
            "target": "data.value"
          }]
        }]
      }],
      "controlInterfaces": [{
        "id": "ci1",
        "controlInterface": "text-picker",
        "config": {
          "options": [{
            "value": true,
            "label": "Detected"
          }]
        }
      }],
      "mainInformationPriority": 0,
      "mainActionPriority": 0,
      "requiredCapabilities": [],
      "unitsOptions": {
        "targetImperial": "",
        "targetMetric": "",
        "renmevelUnit": ""
      },
      "classes": ["com.renmevel.properties.motion.detected"],
      "components": ["camera"],
      "io": "s",
      "schema": "https://ontology.vendor.example/schemas/v1/status-onoff"
    }, {
      "id": "sound",
      "label": "Sound",
      "agentLabel": "",
      "schemaExtension": {},
      "isTriggerable": true,
      "isActionable": false,
      "isStateful": false,
      "onChange": false,
      "rateLimit": 0,
      "states": [],
      "actions": [],
      "triggers": [{
        "id": "d37e95c0-b874-4b21-8f52-2546b8775040",
        "condition": "equals",
        "predicateLabel": "is equal to",
        "inputsLabel": "{{value}}",
        "label": "",
        "inputs": [{
          "id": "value",
          "controlInterfaceId": "ci1",
          "path": [{
            "source": "selection.value",
            "target": "data.value"
          }]
        }]
      }],
      "controlInterfaces": [{
        "id": "ci1",
        "controlInterface": "text-picker",
        "config": {
          "options": [{
            "value": true,
            "label": "Detected"
          }]
        }
      }],
      "mainInformationPriority": 0,
      "mainActionPriority": 0,
      "requiredCapabilities": [],
      "unitsOptions": {
        "targetImperial": "",
        "targetMetric": "",
        "renmevelUnit": ""
      },
      "classes": ["com.renmevel.properties.sound.detected"],
      "components": ["camera"],
      "io": "s",
      "schema": "https://ontology.vendor.example/schemas/v1/status-onoff"
    }, {
      "id": "battery",
      "label": "Battery",
      "agentLabel": "",
      "schemaExtension": {
        "minimum": 0,
        "maximum": 1
      },
      "isTriggerable": true,
      "isActionable": false,
      "isStateful": false,
      "onChange": true,
      "rateLimit": 0,
      "states": [],
      "actions": [],
      "triggers": [{
        "id": "457365de-afe8-43fb-8de0-057d08db15e0",
        "condition": "less-than-or-equal",
        "predicateLabel": "drops below",
        "inputsLabel": "{{value}}",
        "label": "",
        "inputs": [{
          "id": "value",
          "controlInterfaceId": "ci1",
          "path": [{
            "source": "selection.value",
            "target": "data.value"
          }]
        }]
      }, {
        "id": "e34c616b-5a88-4265-bd40-bf2c4a348eb0",
        "condition": "equals",
        "predicateLabel": "is equal to",
        "inputsLabel": "{{value}}",
        "label": "",
        "inputs": [{
          "id": "value",
          "controlInterfaceId": "ci1",
          "path": [{
            "source": "selection.value",
            "target": "data.value"
          }]
        }]
      }, {
        "id": "bbb6e98c-32c0-43de-a1d3-fb2534affb68",
        "condition": "greater-than-or-equal",
        "predicateLabel": "rises above",
        "inputsLabel": "{{value}}",
        "label": "",
        "inputs": [{
          "id": "value",
          "controlInterfaceId": "ci1",
          "path": [{
            "source": "selection.value",
            "target": "data.value"
          }]
        }]
      }],
      "controlInterfaces": [{
        "id": "ci1",
        "controlInterface": "number-picker",
        "config": {
          "min": 0,
          "max": 1,
          "step": 0.1,
          "expression": "x*100",
          "suffix": "%"
        }
      }],
      "mainInformationPriority": 0,
      "mainActionPriority": 0,
      "requiredCapabilities": [],
      "unitsOptions": {
        "targetImperial": "",
        "targetMetric": "",
        "renmevelUnit": ""
      },
      "classes": ["com.renmevel.properties.level.power.battery"],
      "components": ["camera"],
      "io": "rs",
      "schema": "https://ontology.vendor.example/schemas/v1/percentage"
    }, {
      "id": "access",
      "label": "Access",
      "agentLabel": "",
      "schemaExtension": {
        "enum": ["ok", "not-authorized", "not-reachable"]
      },
      "isTriggerable": false,
      "isActionable": false,
      "isStateful": false,
      "onChange": false,
      "rateLimit": 0,
      "states": [],
      "actions": [],
      "triggers": [],
      "controlInterfaces": [],
      "mainInformationPriority": 0,
      "mainActionPriority": 0,
      "requiredCapabilities": [],
      "unitsOptions": {
        "targetImperial": "",
        "targetMetric": "",
        "renmevelUnit": ""
      },
      "classes": ["com.renmevel.properties.access"],
      "components": ["camera"],
      "io": "rs",
      "schema": "https://ontology.vendor.example/schemas/v1/connection-status"
    }, {
      "id": "motion_level",
      "label": "Motion Level",
      "agentLabel": "",
      "schemaExtension": {
        "levels": 3
      },
      "isTriggerable": false,
      "isActionable": false,
      "isStateful": false,
      "onChange": false,
      "rateLimit": 0,
      "states": [],
      "actions": [],
      "triggers": [],
      "controlInterfaces": [],
      "mainInformationPriority": 0,
      "mainActionPriority": 0,
      "requiredCapabilities": [],
      "unitsOptions": {
        "targetImperial": "",
        "targetMetric": "",
        "renmevelUnit": ""
      },
      "classes": ["com.renmevel.properties.level.motion"],
      "components": ["camera"],
      "io": "rws",
      "schema": "https://ontology.vendor.example/schemas/v1/number"
    }, {
      "id": "history",
      "label": "History",
      "agentLabel": "",
      "schemaExtension": {
        "properties": {
          "image": {
            "ref": "https://ontology.vendor.example/schemas/v1/url"
          },
          "video": {
            "ref": "https://ontology.vendor.example/schemas/v1/url"
          },
          "duration": {
            "ref": "https://ontology.vendor.example/schemas/v1/timer"
          },
          "date": {
            "ref": "https://ontology.vendor.example/schemas/v1/timestamp"
          }
        }
      },
      "isTriggerable": false,
      "isActionable": false,
      "isStateful": false,
      "onChange": false,
      "rateLimit": 0,
      "states": [],
      "actions": [],
      "triggers": [],
      "controlInterfaces": [],
      "mainInformationPriority": 0,
      "mainActionPriority": 0,
      "requiredCapabilities": [],
      "unitsOptions": {
        "targetImperial": "",
        "targetMetric": "",
        "renmevelUnit": ""
      },
      "classes": ["com.renmevel.properties.history"],
      "components": ["camera"],
      "io": "rs",
      "schema": "https://ontology.vendor.example/schemas/v1/range-history"
    }, {
      "id": "menus",
      "label": "Menus",
      "agentLabel": "",
      "schemaExtension": {
        "enum": ["sensitivity", "gallery"]
      },
      "isTriggerable": false,
      "isActionable": false,
      "isStateful": false,
      "onChange": false,
      "rateLimit": 0,
      "states": [],
      "actions": [],
      "triggers": [],
      "controlInterfaces": [],
      "mainInformationPriority": 0,
      "mainActionPriority": 0,
      "requiredCapabilities": [],
      "unitsOptions": {
        "targetImperial": "",
        "targetMetric": "",
        "renmevelUnit": ""
      },
      "classes": ["com.renmevel.properties.menus"],
      "components": ["camera"],
      "io": "s",
      "schema": "https://ontology.vendor.example/schemas/v1/untracked"
    }],
    "interface": {
      "uuid": "a4c3b0ee-cbad-411a-8b80-5a9e3eead721",
      "src": "https://site.office.vendor.example/widgets/a4c3b0ee-cbad-411a-8b80-5a9e3eead721/raw",
      "url": "http://channel-api.office.vendor.example/interfaces/a4c3b0ee-cbad-411a-8b80-5a9e3eead721?filterType=channel&filterValue=58c2786df9c54ed9bfd1b621",
      "etag": "3880975baa504c35e6c97b5e278d8d678817b58765e09ed02738babfe29a8e08"
    }
  }, {
    "id": "e0df02ba-1886-11e7-842f-cb4aefaf60a8",
    "remoteId": "e0df02ba-1886-11e7-842f-cb4aefaf60a8",
    "content": "smoke1",
    "profileId": "0",
    "profileName": "Smockeo",
    "photoUrl": "https://cdn.vendor.example/things/profiles/smockeo/channels.png",
    "backgroundPhotoUrl": "https://cdn.vendor.example/things/profiles/smockeo/smockeo-tiles-centered.jpg",
    "authorized": true,
    "categories": ["5478934836f3f24465ca061d"],
    "place": null,
    "components": [{
      "id": "smoke_sensor",
      "type": "smoke_sensor",
      "label": "Smoke Detector",
      "classes": ["com.renmevel.components.sensor.smoke"]
    }],
    "properties": [{
      "id": "smoke_status",
      "label": "Smoke Status",
      "agentLabel": "",
      "schemaExtension": {},
      "isTriggerable": true,
      "isActionable": false,
      "isStateful": false,
      "onChange": false,
      "rateLimit": 0,
      "states": [],
      "actions": [],
      "triggers": [{
        "id": "92d27759-0510-456c-b197-5094af53780d",
        "condition": "equals",
        "predicateLabel": "is equal to",
        "inputsLabel": "{{value}}",
        "label": "",
        "inputs": [{
          "id": "value",
          "controlInterfaceId": "ci1",
          "path": [{
            "source": "selection.value",
            "target": "data.value"
          }]
        }]
      }],
      "controlInterfaces": [{
        "id": "ci1",
        "controlInterface": "text-picker",
        "config": {
          "options": [{
            "value": true,
            "label": "Smoke detected"
          }]
        }
      }],
      "mainInformationPriority": 0,
      "mainActionPriority": 0,
      "requiredCapabilities": [],
      "unitsOptions": {
        "targetImperial": "",
        "targetMetric": "",
        "renmevelUnit": ""
      },
      "classes": ["com.renmevel.properties.status.smoke"],
      "components": ["smoke_sensor"],
      "io": "rw",
      "schema": "https://ontology.vendor.example/schemas/v1/status-onoff"
    }, {
      "id": "temperature",
      "label": "Room Temp",
      "agentLabel": "Room Temperature",
      "schemaExtension": {
        "minimum": -10,
        "maximum": 40
      },
      "isTriggerable": true,
      "isActionable": false,
      "isStateful": false,
      "onChange": false,
      "rateLimit": 3600,
      "states": [],
      "actions": [],
      "triggers": [{
        "id": "9651c670-da68-4e78-95eb-153337d95de4",
        "condition": "less-than-or-equal",
        "predicateLabel": "drops below",
        "inputsLabel": "{{value}}",
        "label": "",
        "inputs": [{
          "id": "value",
          "controlInterfaceId": "ci1",
          "path": [{
            "source": "selection.value",
            "target": "data.value"
          }]
        }]
      }, {
        "id": "01e04247-a2be-48f4-9946-864364d49294",
        "condition": "equals",
        "predicateLabel": "equals",
        "inputsLabel": "{{value}}",
        "label": "",
        "inputs": [{
          "id": "value",
          "controlInterfaceId": "ci1",
          "path": [{
            "source": "selection.value",
            "target": "data.value"
          }]
        }]
      }, {
        "id": "0c4dd67f-6da5-495a-9171-266a1545e477",
        "condition": "greater-than-or-equal",
        "predicateLabel": "rises above",
        "inputsLabel": "{{value}}",
        "label": "",
        "inputs": [{
          "id": "value",
          "controlInterfaceId": "ci1",
          "path": [{
            "source": "selection.value",
            "target": "data.value"
          }]
        }]
      }],
      "controlInterfaces": [{
        "id": "ci1",
        "controlInterface": "number-picker",
        "config": {
          "min": -10,
          "max": 40,
          "step": 1,
          "suffix": "Ã‚ÂºC",
          "metric": {
            "min": -10,
            "max": 40,
            "step": 1
          },
          "imperial": {
            "min": 14,
            "max": 104,
            "step": 1
          }
        }
      }],
      "mainInformationPriority": 0,
      "mainActionPriority": 0,
      "requiredCapabilities": [],
      "unitsOptions": {
        "targetImperial": "fahrenheit",
        "targetMetric": "celsius",
        "renmevelUnit": "celsius"
      },
      "classes": ["com.renmevel.properties.temperature"],
      "components": ["smoke_sensor"],
      "io": "rs",
      "schema": "https://ontology.vendor.example/schemas/v1/temperature-c"
    }, {
      "id": "general_status",
      "label": "General Status",
      "agentLabel": "",
      "schemaExtension": {
        "enum": ["valid", "smoke", "dirty", "unplug"]
      },
      "isTriggerable": false,
      "isActionable": false,
      "isStateful": false,
      "onChange": false,
      "rateLimit": 0,
      "states": [],
      "actions": [],
      "triggers": [],
      "controlInterfaces": [],
      "mainInformationPriority": 0,
      "mainActionPriority": 0,
      "requiredCapabilities": [],
      "unitsOptions": {
        "targetImperial": "",
        "targetMetric": "",
        "renmevelUnit": ""
      },
      "classes": ["com.renmevel.properties.status"],
      "components": ["smoke_sensor"],
      "io": "rw",
      "schema": "https://ontology.vendor.example/schemas/v1/alarm-status"
    }, {
      "id": "access",
      "label": "Access",
      "agentLabel": "",
      "schemaExtension": {},
      "isTriggerable": false,
      "isActionable": false,
      "isStateful": false,
      "onChange": false,
      "rateLimit": 0,
      "states": [],
      "actions": [],
      "triggers": [],
      "controlInterfaces": [],
      "mainInformationPriority": 0,
      "mainActionPriority": 0,
      "requiredCapabilities": [],
      "unitsOptions": {
        "targetImperial": "",
        "targetMetric": "",
        "renmevelUnit": ""
      },
      "classes": ["com.renmevel.properties.access"],
      "components": ["smoke_sensor"],
      "io": "rs",
      "schema": "https://ontology.vendor.example/schemas/v1/status-onoff"
    }, {
      "id": "battery_health",
      "label": "Battery Health",
      "agentLabel": "Battery Health",
      "schemaExtension": {},
      "isTriggerable": true,
      "isActionable": false,
      "isStateful": false,
      "onChange": false,
      "rateLimit": 0,
      "states": [],
      "actions": [],
      "triggers": [{
        "id": "3054a645-3ddf-48e5-9cf3-6956ea68264e",
        "condition": "equals",
        "predicateLabel": "is equal to",
        "inputsLabel": "{{value}}",
        "label": "",
        "inputs": [{
          "id": "value",
          "controlInterfaceId": "ci1",
          "path": [{
            "source": "selection.value",
            "target": "data.value"
          }]
        }]
      }],
      "controlInterfaces": [{
        "id": "ci1",
        "controlInterface": "number-picker",
        "config": {
          "min": 0,
          "max": 1,
          "step": 0.1,
          "expression": "x*100",
          "suffix": "%"
        }
      }],
      "mainInformationPriority": 0,
      "mainActionPriority": 0,
      "requiredCapabilities": [],
      "unitsOptions": {
        "targetImperial": "",
        "targetMetric": "",
        "renmevelUnit": ""
      },
      "classes": ["com.renmevel.properties.level.power.battery"],
      "components": ["smoke_sensor"],
      "io": "rs",
      "schema": "https://ontology.vendor.example/schemas/v1/percentage"
    }],
    "interface": {
      "uuid": "f26c38d0-766e-4be2-a674-4f7a9be79ee5",
      "src": "https://site.office.vendor.example/widgets/f26c38d0-766e-4be2-a674-4f7a9be79ee5/raw",
      "url": "http://channel-api.office.vendor.example/interfaces/f26c38d0-766e-4be2-a674-4f7a9be79ee5?filterType=channel&filterValue=58b9a88d05157b7fc67e859d",
      "etag": "6df51232042751c0045774925ede48e3172e04a1260acdb1d287b685857644e1"
    }
  }, {
    "id": "261e1edc-187e-11e7-97be-f3d5b12acf99",
    "remoteId": "261e1edc-187e-11e7-97be-f3d5b12acf99",
    "content": "net",
    "profileId": "0",
    "profileName": "Netatmo Welcome Camera",
    "photoUrl": "https://cdn.vendor.example/things/profiles/netatmo/netatmo-camera-tiles-centered.jpg",
    "tilePhotoUrl": "https://cdn.vendor.example/things/profiles/netatmo/channels-camera.png",
    "authorized": true,
    "categories": ["5478934836f3f24465ca061d"],
    "place": null,
    "components": [{
      "id": "camera",
      "type": "camera",
      "label": "Camera",
      "classes": ["com.renmevel.components.camera"]
    }],
    "properties": [{
      "id": "stream",
      "label": "Video streaming URL",
      "agentLabel": "",
      "schemaExtension": {},
      "isTriggerable": false,
      "isActionable": false,
      "isStateful": false,
      "onChange": false,
      "rateLimit": 0,
      "states": [],
      "actions": [],
      "triggers": [],
      "controlInterfaces": [],
      "mainInformationPriority": 0,
      "mainActionPriority": 0,
      "requiredCapabilities": [],
      "unitsOptions": {
        "targetImperial": "",
        "targetMetric": "",
        "renmevelUnit": ""
      },
      "classes": ["com.renmevel.properties.url.stream"],
      "components": ["camera"],
      "io": "rs",
      "schema": "https://ontology.vendor.example/schemas/v1/camera-stream"
    }, {
      "id": "history",
      "label": "History",
      "agentLabel": "",
      "schemaExtension": {
        "properties": {
          "image": {
            "ref": "https://ontology.vendor.example/schemas/v1/url"
          },
          "video": {
            "ref": "https://ontology.vendor.example/schemas/v1/url"
          },
          "duration": {
            "ref": "https://ontology.vendor.example/schemas/v1/timer"
          },
          "date": {
            "ref": "https://ontology.vendor.example/schemas/v1/timestamp"
          },
          "message": {
            "ref": "https://ontology.vendor.example/schemas/v1/string"
          }
        }
      },
      "isTriggerable": false,
      "isActionable": false,
      "isStateful": false,
      "onChange": false,
      "rateLimit": 0,
      "states": [],
      "actions": [],
      "triggers": [],
      "controlInterfaces": [],
      "mainInformationPriority": 0,
      "mainActionPriority": 0,
      "requiredCapabilities": [],
      "unitsOptions": {
        "targetImperial": "",
        "targetMetric": "",
        "renmevelUnit": ""
      },
      "classes": ["com.renmevel.properties.history"],
      "components": ["camera"],
      "io": "rs",
      "schema": "https://ontology.vendor.example/schemas/v1/range-history"
    }, {
      "id": "motion",
      "label": "Motion",
      "agentLabel": "",
      "schemaExtension": {},
      "isTriggerable": true,
      "isActionable": false,
      "isStateful": false,
      "onChange": false,
      "rateLimit": 0,
      "states": [],
      "actions": [],
      "triggers": [{
        "id": "079614b5-f1d2-4eeb-b820-60d943685205",
        "condition": "equals",
        "predicateLabel": "is equal to",
        "inputsLabel": "{{value}}",
        "label": "",
        "inputs": [{
          "id": "value",
          "controlInterfaceId": "ci1",
          "path": [{
            "source": "selection.value",
            "target": "data.value"
          }]
        }]
      }],
      "controlInterfaces": [{
        "id": "ci1",
        "controlInterface": "text-picker",
        "config": {
          "options": [{
            "value": true,
            "label": "Detected"
          }]
        }
      }],
      "mainInformationPriority": 0,
      "mainActionPriority": 0,
      "requiredCapabilities": [],
      "unitsOptions": {
        "targetImperial": "",
        "targetMetric": "",
        "renmevelUnit": ""
      },
      "classes": ["com.renmevel.properties.motion.detected"],
      "components": ["camera"],
      "io": "s",
      "schema": "https://ontology.vendor.example/schemas/v1/status-onoff"
    }, {
      "id": "status",
      "label": "Status",
      "agentLabel": "",
      "schemaExtension": {},
      "isTriggerable": true,
      "isActionable": false,
      "isStateful": false,
      "onChange": false,
      "rateLimit": 0,
      "states": [],
      "actions": [],
      "triggers": [{
        "id": "489880b5-dffd-4883-bf17-c3c811c7b8d5",
        "condition": "equals",
        "predicateLabel": "is equal to",
        "inputsLabel": "{{value}}",
        "label": "",
        "inputs": [{
          "id": "value",
          "controlInterfaceId": "ci1",
          "path": [{
            "source": "selection.value",
            "target": "data.value"
          }]
        }]
      }],
      "controlInterfaces": [{
        "id": "ci1",
        "controlInterface": "toggle-picker",
        "config": {
          "options": [{
            "value": true,
            "label": "On"
          }, {
            "value": false,
            "label": "Off"
          }]
        }
      }],
      "mainInformationPriority": 0,
      "mainActionPriority": 0,
      "requiredCapabilities": [],
      "unitsOptions": {
        "targetImperial": "",
        "targetMetric": "",
        "renmevelUnit": ""
      },
      "classes": ["com.renmevel.properties.status"],
      "components": ["camera"],
      "io": "rws",
      "schema": "https://ontology.vendor.example/schemas/v1/status-onoff"
    }, {
      "id": "access",
      "label": "Access",
      "agentLabel": "",
      "schemaExtension": {
        "enum": ["ok", "not-authorized", "not-reachable"]
      },
      "isTriggerable": false,
      "isActionable": false,
      "isStateful": false,
      "onChange": false,
      "rateLimit": 0,
      "states": [],
      "actions": [],
      "triggers": [],
      "controlInterfaces": [],
      "mainInformationPriority": 0,
      "mainActionPriority": 0,
      "requiredCapabilities": [],
      "unitsOptions": {
        "targetImperial": "",
        "targetMetric": "",
        "renmevelUnit": ""
      },
      "classes": ["com.renmevel.properties.access"],
      "components": ["camera"],
      "io": "rs",
      "schema": "https://ontology.vendor.example/schemas/v1/connection-status"
    }, {
      "id": "sd_card",
      "label": "SD card",
      "agentLabel": "[\"com.renmevel.properties.card\"]",
      "schemaExtension": {
        "enum": ["missing", "inserted", "formated", "working", "defective", "incompatible", "speed", "insufficient-space"]
      },
      "isTriggerable": false,
      "isActionable": false,
      "isStateful": false,
      "onChange": false,
      "rateLimit": 0,
      "states": [],
      "actions": [],
      "triggers": [],
      "controlInterfaces": [],
      "mainInformationPriority": 0,
      "mainActionPriority": 0,
      "requiredCapabilities": [],
      "unitsOptions": {
        "targetImperial": "",
        "targetMetric": "",
        "renmevelUnit": ""
      },
      "classes": [],
      "components": ["camera"],
      "io": "rws",
      "schema": "https://ontology.vendor.example/schemas/v1/connection-status"
    }, {
      "id": "away",
      "label": "Set away",
      "agentLabel": "",
      "schemaExtension": {},
      "isTriggerable": false,
      "isActionable": false,
      "isStateful": false,
      "onChange": false,
      "rateLimit": 0,
      "states": [],
      "actions": [],
      "triggers": [],
      "controlInterfaces": [],
      "mainInformationPriority": 0,
      "mainActionPriority": 0,
      "requiredCapabilities": [],
      "unitsOptions": {
        "targetImperial": "",
        "targetMetric": "",
        "renmevelUnit": ""
      },
      "classes": ["com.renmevel.properties.presence"],
      "components": ["camera"],
      "io": "r",
      "schema": "https://ontology.vendor.example/schemas/v1/string"
    }, {
      "id": "persons",
      "label": "Person list",
      "agentLabel": "",
      "schemaExtension": {
        "properties": {
          "id": {
            "ref": "https://ontology.vendor.example/schemas/v1/string"
          },
          "name": {
            "ref": "https://ontology.vendor.example/schemas/v1/string"
          },
          "image": {
            "ref": "https://ontology.vendor.example/schemas/v1/url"
          },
          "lastSeen": {
            "ref": "https://ontology.vendor.example/schemas/v1/timestamp"
          },
          "home": {
            "ref": "https://ontology.vendor.example/schemas/v1/status-onoff"
          }
        }
      },
      "isTriggerable": false,
      "isActionable": false,
      "isStateful": false,
      "onChange": false,
      "rateLimit": 0,
      "states": [],
      "actions": [],
      "triggers": [],
      "controlInterfaces": [],
      "mainInformationPriority": 0,
      "mainActionPriority": 0,
      "requiredCapabilities": [],
      "unitsOptions": {
        "targetImperial": "",
        "targetMetric": "",
        "renmevelUnit": ""
      },
      "classes": ["com.renmevel.properties.persons"],
      "components": ["camera"],
      "io": "r",
      "schema": "https://ontology.vendor.example/schemas/v1/range-history"
    }, {
      "id": "snapshot",
      "label": "Snapshot",
      "agentLabel": "",
      "schemaExtension": {},
      "isTriggerable": false,
      "isActionable": false,
      "isStateful": false,
      "onChange": false,
      "rateLimit": 0,
      "states": [],
      "actions": [],
      "triggers": [],
      "controlInterfaces": [],
      "mainInformationPriority": 0,
      "mainActionPriority": 0,
      "requiredCapabilities": [],
      "unitsOptions": {
        "targetImperial": "",
        "targetMetric": "",
        "renmevelUnit": ""
      },
      "classes": [],
      "components": ["camera"],
      "io": "r"
    }, {
      "id": "home",
      "label": "Home",
      "agentLabel": "",
      "schemaExtension": {},
      "isTriggerable": false,
      "isActionable": false,
      "isStateful": false,
      "onChange": false,
      "rateLimit": 0,
      "states": [],
      "actions": [],
      "triggers": [],
      "controlInterfaces": [],
      "mainInformationPriority": 0,
      "mainActionPriority": 0,
      "requiredCapabilities": [],
      "unitsOptions": {
        "targetImperial": "",
        "targetMetric": "",
        "renmevelUnit": ""
      },
      "classes": [],
      "components": ["camera"],
      "io": "r",
      "schema": "https://ontology.vendor.example/schemas/v1/string"
    }, {
      "id": "menus",
      "label": "Menus",
      "agentLabel": "",
      "schemaExtension": {
        "enum": ["noise", "gallery", "persons"]
      },
      "isTriggerable": false,
      "isActionable": false,
      "isStateful": false,
      "onChange": false,
      "rateLimit": 0,
      "states": [],
      "actions": [],
      "triggers": [],
      "controlInterfaces": [],
      "mainInformationPriority": 0,
      "mainActionPriority": 0,
      "requiredCapabilities": [],
      "unitsOptions": {
        "targetImperial": "",
        "targetMetric": "",
        "renmevelUnit": ""
      },
      "classes": ["com.renmevel.properties.menus"],
      "components": ["camera"],
      "io": "s",
      "schema": "https://ontology.vendor.example/schemas/v1/untracked"
    }, {
      "id": "alarm",
      "label": "Alarm",
      "agentLabel": "",
      "schemaExtension": {},
      "isTriggerable": true,
      "isActionable": false,
      "isStateful": false,
      "onChange": false,
      "rateLimit": 0,
      "states": [],
      "actions": [],
      "triggers": [{
        "id": "92d27759-0510-456c-b197-5094af53780d",
        "condition": "equals",
        "predicateLabel": "is equal to",
        "inputsLabel": "{{value}}",
        "label": "",
        "inputs": [{
          "id": "value",
          "controlInterfaceId": "ci1",
          "path": [{
            "source": "selection.value",
            "target": "data.value"
          }]
        }]
      }],
      "controlInterfaces": [{
        "id": "ci1",
        "controlInterface": "toggle-picker",
        "config": {
          "options": [{
            "value": true,
            "label": "Alarm detected"
          }]
        }
      }],
      "mainInformationPriority": 0,
      "mainActionPriority": 0,
      "requiredCapabilities": [],
      "unitsOptions": {
        "targetImperial": "",
        "targetMetric": "",
        "renmevelUnit": ""
      },
      "classes": ["com.renmevel.properties.status.smoke"],
      "components": ["camera"],
      "io": "rw",
      "schema": "https://ontology.vendor.example/schemas/v1/status-onoff"
    }],
    "interface": {
      "uuid": "97a0621e-36ac-47f3-b620-0c78ea8833ab",
      "src": "https://site.office.vendor.example/widgets/97a0621e-36ac-47f3-b620-0c78ea8833ab/raw",
      "url": "http://channel-api.office.vendor.example/interfaces/97a0621e-36ac-47f3-b620-0c78ea8833ab?filterType=channel&filterValue=58c27a71f9c54ed9bfd1b626",
      "etag": "99602a20245f59311d8c158ce0cf2409888c53902c375e8b4c05106ed401afee",
      "native": [{
        "id": "58d560da8a3910fd628ebae4",
        "type": "video",
        "size": "1.77777777"
      }]
    }
  }, {
    "id": "a19cd64c-0d6c-11e7-9226-a34b858c49c5",
    "remoteId": "a19cd64c-0d6c-11e7-9226-a34b858c49c5",
    "content": "nest",
    "profileId": "0",
    "profileName": "Nest v3",
    "photoUrl": "https://cdn.vendor.example/things/profiles/nest-v2/channels.png",
    "backgroundPhotoUrl": "https://cdn.vendor.example/things/profiles/nest-v2/profile.jpg",
    "tilePhotoUrl": "https://cdn.vendor.example/things/profiles/nest-v2/thermostat-tiles.jpg",
    "authorized": true,
    "categories": ["5478934836f3f24465ca061d"],
    "place": null,
    "components": [{
      "id": "camera",
      "type": "camera",
      "label": "Camera",
      "classes": ["com.renmevel.components.camera"]
    }],
    "properties": [{
      "id": "access",
      "label": "Access",
      "agentLabel": "",
      "schemaExtension": {},
      "isTriggerable": false,
      "isActionable": false,
      "isStateful": false,
      "onChange": false,
      "rateLimit": 0,
      "states": [],
      "actions": [],
      "triggers": [],
      "controlInterfaces": [],
      "mainInformationPriority": 0,
      "mainActionPriority": 0,
      "requiredCapabilities": [],
      "unitsOptions": {
        "targetImperial": "",
        "targetMetric": "",
        "renmevelUnit": ""
      },
      "classes": ["com.renmevel.properties.access"],
      "components": ["camera", "smoke_sensor"],
      "io": "rs",
      "schema": "https://ontology.vendor.example/schemas/v1/status-onoff"
    }, {
      "id": "status",
      "label": "Status",
      "agentLabel": "",
      "schemaExtension": {},
      "isTriggerable": false,
      "isActionable": false,
      "isStateful": false,
      "onChange": false,
      "rateLimit": 0,
      "states": [],
      "actions": [],
      "triggers": [],
      "controlInterfaces": [],
      "mainInformationPriority": 0,
      "mainActionPriority": 0,
      "requiredCapabilities": [],
      "unitsOptions": {
        "targetImperial": "",
        "targetMetric": "",
        "renmevelUnit": ""
      },
      "classes": ["com.renmevel.properties.status"],
      "components": ["camera"],
      "io": "rws",
      "schema": "https://ontology.vendor.example/schemas/v1/status-onoff"
    }, {
      "id": "microphone",
      "label": "Microphone",
      "agentLabel": "",
      "schemaExtension": {},
      "isTriggerable": false,
      "isActionable": false,
      "isStateful": false,
      "onChange": false,
      "rateLimit": 0,
      "states": [],
      "actions": [],
      "triggers": [],
      "controlInterfaces": [],
      "mainInformationPriority": 0,
      "mainActionPriority": 0,
      "requiredCapabilities": [],
      "unitsOptions": {
        "targetImperial": "",
        "targetMetric": "",
        "renmevelUnit": ""
      },
      "classes": ["com.renmevel.properties.status.mic"],
      "components": ["camera"],
      "io": "rws",
      "schema": "https://ontology.vendor.example/schemas/v1/status-onoff"
    }, {
      "id": "stream",
      "label": "Stream Url",
      "agentLabel": "",
      "schemaExtension": {},
      "isTriggerable": false,
      "isActionable": false,
      "isStateful": false,
      "onChange": false,
      "rateLimit": 0,
      "states": [],
      "actions": [],
      "triggers": [],
      "controlInterfaces": [],
      "mainInformationPriority": 0,
      "mainActionPriority": 0,
      "requiredCapabilities": [],
      "unitsOptions": {
        "targetImperial": "",
        "targetMetric": "",
        "renmevelUnit": ""
      },
      "classes": ["com.renmevel.properties.url.stream"],
      "components": ["camera"],
      "io": "r",
      "schema": "https://ontology.vendor.example/schemas/v1/camera-stream"
    }, {
      "id": "snapshot",
      "label": "Snapshot",
      "agentLabel": "",
      "schemaExtension": {},
      "isTriggerable": false,
      "isActionable": false,
      "isStateful": false,
      "onChange": false,
      "rateLimit": 0,
      "states": [],
      "actions": [],
      "triggers": [],
      "controlInterfaces": [],
      "mainInformationPriority": 0,
      "mainActionPriority": 0,
      "requiredCapabilities": [],
      "unitsOptions": {
        "targetImperial": "",
        "targetMetric": "",
        "renmevelUnit": ""
      },
      "classes": ["com.renmevel.properties.url.image"],
      "components": ["camera"],
      "io": "r",
      "schema": "https://ontology.vendor.example/schemas/v1/string"
    }, {
      "id": "sound",
      "label": "Sound",
      "agentLabel": "",
      "schemaExtension": {},
      "isTriggerable": false,
      "isActionable": false,
      "isStateful": false,
      "onChange": false,
      "rateLimit": 0,
      "states": [],
      "actions": [],
      "triggers": [{
        "id": "e4d1eba9-7b76-4ae0-8587-ff8ce866a758",
        "condition": "equals",
        "predicateLabel": "is equal to",
        "inputsLabel": "{{value}}",
        "label": "",
        "inputs": [{
          "id": "value",
          "controlInterfaceId": "ci1",
          "path": [{
            "source": "selection.value",
            "target": "data.value"
          }]
        }]
      }],
      "controlInterfaces": [{
        "id": "ci1",
        "controlInterface": "text-picker",
        "config": {
          "options": [{
            "value": true,
            "label": "Detected"
          }]
        }
      }],
      "mainInformationPriority": 0,
      "mainActionPriority": 0,
      "requiredCapabilities": [],
      "unitsOptions": {
        "targetImperial": "",
        "targetMetric": "",
        "renmevelUnit": ""
      },
      "classes": ["com.renmevel.properties.sound.detected"],
      "components": ["camera"],
      "io": "r",
      "schema": "https://ontology.vendor.example/schemas/v1/status-onoff"
    }, {
      "id": "motion",
      "label": "Motion",
      "agentLabel": "",
      "schemaExtension": {},
      "isTriggerable": false,
      "isActionable": false,
      "isStateful": false,
      "onChange": false,
      "rateLimit": 0,
      "states": [],
      "actions": [],
      "triggers": [{
        "id": "1e66a3d2-0540-4224-88c6-61c48bdf6d0b",
        "condition": "equals",
        "predicateLabel": "is equal to",
        "inputsLabel": "{{value}}",
        "label": "",
        "inputs": [{
          "id": "value",
          "controlInterfaceId": "ci1",
          "path": [{
            "source": "selection.value",
            "target": "data.value"
          }]
        }]
      }],
      "controlInterfaces": [{
        "id": "ci1",
        "controlInterface": "text-picker",
        "config": {
          "options": [{
            "value": "anything",
            "label": "Anything"
          }, {
            "value": "person",
            "label": "Person"
          }]
        }
      }],
      "mainInformationPriority": 0,
      "mainActionPriority": 0,
      "requiredCapabilities": [],
      "unitsOptions": {
        "targetImperial": "",
        "targetMetric": "",
        "renmevelUnit": ""
      },
      "classes": ["com.renmevel.properties.motion.detected"],
      "components": ["camera"],
      "io": "r",
      "schema": "https://ontology.vendor.example/schemas/v1/string"
    }, {
      "id": "history",
      "label": "History",
      "agentLabel": "",
      "schemaExtension": {
        "properties": {
          "image": {
            "ref": "https://ontology.vendor.example/schemas/v1/url"
          },
          "video": {
            "ref": "https://ontology.vendor.example/schemas/v1/url"
          },
          "duration": {
            "ref": "https://ontology.vendor.example/schemas/v1/timer"
          },
          "date": {
            "ref": "https://ontology.vendor.example/schemas/v1/timestamp"
          },
          "message": {
            "ref": "https://ontology.vendor.example/schemas/v1/string"
          }
        }
      },
      "isTriggerable": false,
      "isActionable": false,
      "isStateful": false,
      "onChange": false,
      "rateLimit": 0,
      "states": [],
      "actions": [],
      "triggers": [],
      "controlInterfaces": [],
      "mainInformationPriority": 0,
      "mainActionPriority": 0,
      "requiredCapabilities": [],
      "unitsOptions": {
        "targetImperial": "",
        "targetMetric": "",
        "renmevelUnit": ""
      },
      "classes": ["com.renmevel.properties.history"],
      "components": ["camera"],
      "io": "rs",
      "schema": "https://ontology.vendor.example/schemas/v1/range-history"
    }, {
      "id": "menus",
      "label": "Menus",
      "agentLabel": "",
      "schemaExtension": {
        "enum": ["live", "gallery"]
      },
      "isTriggerable": false,
      "isActionable": false,
      "isStateful": false,
      "onChange": false,
      "rateLimit": 0,
      "states": [],
      "actions": [],
      "triggers": [],
      "controlInterfaces": [],
      "mainInformationPriority": 0,
      "mainActionPriority": 0,
      "requiredCapabilities": [],
      "unitsOptions": {
        "targetImperial": "",
        "targetMetric": "",
        "renmevelUnit": ""
      },
      "classes": ["com.renmevel.properties.menus"],
      "components": ["camera"],
      "io": "s",
      "schema": "https://ontology.vendor.example/schemas/v1/untracked"
    }],
    "interface": {
      "uuid": "a4c3b0ee-cbad-411a-8b80-5a9e3eead721",
      "src": "https://site.office.vendor.example/widgets/a4c3b0ee-cbad-411a-8b80-5a9e3eead721/raw",
      "url": "http://channel-api.office.vendor.example/interfaces/a4c3b0ee-cbad-411a-8b80-5a9e3eead721?filterType=channel&filterValue=58d13fb2aa3562314015abad",
      "etag": "26c2b06a58b896ce53e2abdafb43161efaf4b2a1fc14e8fe0829e7a6371213e2"
    }
  }]
}
""", ChannelData::class.java)
        )
    }

    /**
     * No JsonElement is emitted. The single group from getUserTileGroupData stays in place
     * whichever id is passed.
     */
    override fun deleteEmptyGroup(@Path("group_id") groupId: String): Observable<JsonElement> {
        return Observable.empty()
    }

    /**
     * The label body is typed Any and never read. Subscribers get completion without a TileGroup,
     * so an edit screen waiting for the renamed group receives none.
     */
    override fun editGroup(
        @Path("group_id") groupId: String,
        @Body labelBody: Any
    ): Observable<TileGroup> {
        return Observable.empty()
    }

    /**
     * Emits no Places at all rather than an empty collection. A zip or combineLatest that includes
     * this source therefore completes without ever emitting.
     */
    override fun getPlaces(): Observable<Places> {
        return Observable.empty()
    }

    /**
     * Two overloads share this name, one taking a place id and one without. Both drop the place
     * and complete empty, so updating an existing place and creating a new one behave the same
     * here.
     */
    override fun setPlace(
        @Path("place_id") placeId: String,
        @Body place: Place
    ): Observable<Place> {
        return Observable.empty()
    }

    /**
     * No place with a newly assigned id comes back. A caller that reads the created place from
     * onNext never gets the chance.
     */
    override fun setPlace(@Body place: Place): Observable<Place> {
        return Observable.empty()
    }

    /**
     * Completes with no Place for any id. getPlaces never emits a place in the first place, so any
     * id reaching this call is one this service never produced.
     */
    override fun deletePlace(@Path("place_id") placeId: String): Observable<Place> {
        return Observable.empty()
    }

    /**
     * No Tags object is emitted. An onComplete handler is the only callback that fires.
     */
    override fun getTags(): Observable<Tags> {
        return Observable.empty()
    }

    /**
     * The survey body is neither kept nor forwarded. The Completable finishes on subscription, so
     * a thank-you step chained after it runs at once.
     */
    override fun postUserSurvey(@Body feedback: ProfileFeedback): Completable {
        return Completable.complete()
    }

    /**
     * Emits no list of maps, not even an empty one. Code that iterates a per-channel subscription
     * result sees only completion and must not assume an item arrives.
     */
    override fun postSubscriptions(channels: Subscription): Observable<List<Map<String, Any>>> {
        return Observable.empty()
    }

    /**
     * Emits one TileGroupsData holding a single group whose id is the string 0, labelled
     * Community. Each of the four tiles from getUserTileData lists exactly that id in groups, so
     * grouping tiles by id places all four in this one group. The overload that takes options
     * emits nothing instead.
     */
    override fun getUserTileGroupData(): Observable<TileGroupsData> {
        return Observable.just(
            gson.fromJson(
                """{"tileGroups":[{"id":"0","label":"Community"}]}""",
                TileGroupsData::class.java
            )
        )
    }

    /**
     * The group passed in is not kept. The group list stays at its single entry, and no created
     * group with an assigned id is emitted.
     */
    override fun createGroup(@Body tileGroup: TileGroup): Observable<TileGroup> {
        return Observable.empty()
    }

    /**
     * Four tiles, each naming one of the four channels from getChannelData and listing group 0.
     * The first and fourth tiles carry a tri-state action on status whose mappings turn on into
     * true and off into false. The first and second show battery information through a
     * text-expression with x * 100 and a percent suffix, so a reading of 0.5 becomes 50 before the
     * suffix. The second adds a text-unit reading for temperature. The third has neither actions
     * nor information.
     */
    override fun getUserTileData(): Observable<TilesData> {
        // Every tile has isGroupable false. Each tile also embeds a channelInfo copy of its
        // channel with interface src, uuid and url, so an edit to a channel in getChannelData has
        // to be repeated here to keep both answers in agreement. The text is parsed at call time,
        // and each of the three tile-returning methods receives its own fresh TilesData.
        return Observable.just(
            gson.fromJson(
                """
{"tiles":[{"id":"58c278709d8cab777ad47287","label":"Camera","groups":["0"],"profile":"58ad701f5506efd594b26f0f","channel":"e30dcd7c-1891-11e7-8512-b7d359b0439f","photoUrl":"https://cdn.vendor.example/things/profiles/myfox/camera-tiles.jpg","actions":[{"property":"status","componentType":"camera","type":"tri-state","options":{"outputPath":"data.value","icon":"on_off","mappings":{"on":true,"off":false}}}],"information":[{"property":"battery","componentType":"camera","type":"text-expression","options":{"inputPath":"data.value","mathExpression":"x * 100","prefix":"","suffix":"%"}}],"isGroupable":false,"photoUrlAlt":"https://cdn.vendor.example/things/profiles/myfox/camera-tiles-centered.jpg","channelInfo":{"id":"e30dcd7c-1891-11e7-8512-b7d359b0439f","remoteId":"e30dcd7c-1891-11e7-8512-b7d359b0439f","content":"myfox","profileId":0,"profileName":"myFox","photoUrl":"https://cdn.vendor.example/things/profiles/myfox/channels.png","backgroundPhotoUrl":"https://cdn.vendor.example/things/profiles/myfox/camera-tiles-centered.jpg","interface":{"src":"https://site.office.vendor.example/widgets/a4c3b0ee-cbad-411a-8b80-5a9e3eead721/raw","uuid":"a4c3b0ee-cbad-411a-8b80-5a9e3eead721","url":"http://channel-api.office.vendor.example/interfaces/a4c3b0ee-cbad-411a-8b80-5a9e3eead721?filterType=channel&filterValue=58c2786df9c54ed9bfd1b621"}},"components":[{"id":"camera","type":"camera"}]},{"id":"58b9a88fb96a4d606ae4f1c1","label":"Smoke Detector","groups":["0"],"profile":"0","channel":"e0df02ba-1886-11e7-842f-cb4aefaf60a8","photoUrl":"https://cdn.vendor.example/things/profiles/smockeo/smockeo-tiles.jpg","actions":[],"information":[{"property":"battery_health","componentType":"smoke_sensor","type":"text-expression","options":{"inputPath":"data.value","mathExpression":"x * 100","prefix":"","suffix":"%"}},{"property":"temperature","componentType":"smoke_sensor","type":"text-unit","options":{"inputUnit":"ºC","inputPath":"data.value"}}],"isGroupable":false,"photoUrlAlt":"https://cdn.vendor.example/things/profiles/smockeo/smockeo-tiles-centered.jpg","channelInfo":{"id":"e0df02ba-1886-11e7-842f-cb4aefaf60a8","remoteId":"e0df02ba-1886-11e7-842f-cb4aefaf60a8","content":"smoke1","profileId":"0","profileName":"Smockeo","photoUrl":"https://cdn.vendor.example/things/profiles/smockeo/channels.png","backgroundPhotoUrl":"https://cdn.vendor.example/things/profiles/smockeo/smockeo-tiles-centered.jpg","interface":{"src":"https://site.office.vendor.example/widgets/f26c38d0-766e-4be2-a674-4f7a9be79ee5/raw","uuid":"f26c38d0-766e-4be2-a674-4f7a9be79ee5","url":"http://channel-api.office.vendor.example/interfaces/f26c38d0-766e-4be2-a674-4f7a9be79ee5?filterType=channel&filterValue=58b9a88d05157b7fc67e859d"},"components":[{"id":"smoke_sensor","label":"Smoke Detector","type":"smoke_sensor"}]},"components":[{"id":"smoke_sensor","type":"smoke_sensor"}]},{"id":"58c27c259d8cab777ad4728b","label":"Camera","groups":["0"],"profile":"0","channel":"261e1edc-187e-11e7-97be-f3d5b12acf99","photoUrl":"https://cdn.vendor.example/things/profiles/netatmo/netatmo-camera-tiles.jpg","actions":[],"information":[],"isGroupable":false,"photoUrlAlt":"https://cdn.vendor.example/things/profiles/netatmo/netatmo-camera-tiles-centered.jpg","channelInfo":{"id":"261e1edc-187e-11e7-97be-f3d5b12acf99","remoteId":"261e1edc-187e-11e7-97be-f3d5b12acf99","content":"net","profileId":"0","profileName":"Netatmo Welcome Camera","photoUrl":"https://cdn.vendor.example/things/profiles/netatmo/netatmo-camera-tiles-centered.jpg","interface":{"src":"https://site.office.vendor.example/widgets/97a0621e-36ac-47f3-b620-0c78ea8833ab/raw","uuid":"97a0621e-36ac-47f3-b620-0c78ea8833ab","url":"http://channel-api.office.vendor.example/interfaces/97a0621e-36ac-47f3-b620-0c78ea8833ab?filterType=channel&filterValue=58c27a71f9c54ed9bfd1b626"},"components":[{"id":"camera","label":"Camera","type":"camera"}]},"components":[{"id":"camera","type":"camera"}]},{"id":"58d13fb68a3910fd628ebaaa","label":"Camera","groups":["0"],"profile":"0","channel":"a19cd64c-0d6c-11e7-9226-a34b858c49c5","photoUrl":"https://cdn.vendor.example/things/profiles/nest-v2/camera-tiles.jpg","actions":[{"property":"status","componentType":"camera","type":"tri-state","options":{"outputPath":"data.value","icon":"on_off","mappings":{"on":true,"off":false}}}],"information":[],"isGroupable":false,"photoUrlAlt":"https://cdn.vendor.example/things/profiles/nest-v2/camera_channels.png","channelInfo":{"id":"a19cd64c-0d6c-11e7-9226-a34b858c49c5","remoteId":"a19cd64c-0d6c-11e7-9226-a34b858c49c5","content":"nest","profileId":"0","profileName":"Nest v3","photoUrl":"https://cdn.vendor.example/things/profiles/nest-v2/channels.png","backgroundPhotoUrl":"https://cdn.vendor.example/things/profiles/nest-v2/profile.jpg","interface":{"src":"https://site.office.vendor.example/widgets/a4c3b0ee-cbad-411a-8b80-5a9e3eead721/raw","uuid":"a4c3b0ee-cbad-411a-8b80-5a9e3eead721","url":"http://channel-api.office.vendor.example/interfaces/a4c3b0ee-cbad-411a-8b80-5a9e3eead721?filterType=channel&filterValue=58d13fb2aa3562314015abad"},"components":[{"id":"camera","label":"Camera","type":"camera"}]},"components":[{"id":"camera","type":"camera"}]}]}
""", TilesData::class.java
            )
        )
    }

    /**
     * Any body is accepted and no Tile is emitted. The next getUserTileData call still returns the
     * original four tiles.
     */
    override fun updateTile(@Path("tile_id") tileId: String, @Body body: Any): Observable<Tile> {
        return Observable.empty()
    }

    /**
     * Completes at once. The deleted tile reappears on the next read, because the tile list is
     * rebuilt from the same text on every call.
     */
    override fun deleteTile(@Path("tile_id") tileId: String) = Completable.complete()

    /**
     * The type filter in options is not applied, so all four tiles come back exactly as
     * getUserTileData returns them. A test of filtering by type cannot rely on this method to
     * narrow the result.
     */
    override fun getUserTileDataWithType(@QueryMap options: Map<String, String>) =
        getUserTileData()

    /**
     * This filtered variant emits no ChannelData, even though getChannelData emits four channels.
     * A screen that loads channels through this method shows none.
     */
    override fun getUserChannelsWithType(@QueryMap options: Map<String, String>): Observable<ChannelData> {
        return Observable.empty()
    }

    /**
     * This overload emits nothing, while the no-argument version emits the single group. Which of
     * the two a caller uses decides whether any group is seen.
     */
    override fun getUserTileGroupData(@QueryMap options: Map<String, String>): Observable<TileGroupsData> {
        return Observable.empty()
    }

    /**
     * Four shortcuts forming two pairs that differ only in id and label; one pair writes status
     * true and the other writes status false. Each has one action, whose choices list property,
     * operator, value and eventId in that order, and one execute entry with io w that writes the
     * same value under data. Every shortcut has order -1, so sorting by that field alone cannot
     * separate them.
     */
    override fun getShortcuts(): Observable<Shortcuts> {
        // Colors here begin with a hash sign, unlike the card colors in getUserCards, which are
        // bare hex digits. Each pair shares one color, and origin is manual and showInWatch false
        // on all four. The text is parsed at call time, so every call yields a new Shortcuts.
        return Observable.just(
            gson.fromJson(
                """
{
  "shortcuts": [
    {
      "id": "56cfa98af318dffa0b616879",
      "label": "lifx casa",
      "color": "#F66C1E",
      "origin": "manual",
      "showInWatch": false,
      "order": -1,
      "actions": [
        {
          "profile": "554b4574db93b4a08a9c96c6",
          "label": "Status is equal to On",
          "component": "d073d501cd52",
          "choices": [
            {
              "choice": "status",
              "id": "property"
            },
            {
              "choice": "equals",
              "id": "operator"
            },
            {
              "choice": {
                "value": true
              },
              "id": "value"
            },
            {
              "choice": "0bd8ed5d-5f59-494a-8765-537bc9068105",
              "id": "eventId"
            }
          ],
          "channel": "567b361d86ea0e10f8ad918d"
        }
      ],
      "execute": [
        {
          "io": "w",
          "property": "status",
          "component": "d073d501cd52",
          "channel": "06b6d6e2-a7e3-4dfc-9e6f-a388bd7f5a85",
          "profile": "554b4574db93b4a08a9c96c6",
          "data": {
            "value": true
          }
        }
      ]
    },
    {
      "id": "56cfa98af318dffa0b616880",
      "label": "lifx casa 2",
      "color": "#F66C1E",
      "origin": "manual",
      "showInWatch": false,
      "order": -1,
      "actions": [
        {
          "profile": "554b4574db93b4a08a9c96c6",
          "label": "Status is equal to On",
          "component": "d073d501cd52",
          "choices": [
            {
              "choice": "status",
              "id": "property"
            },
            {
              "choice": "equals",
              "id": "operator"
            },
            {
              "choice": {
                "value": true
              },
              "id": "value"
            },
            {
              "choice": "0bd8ed5d-5f59-494a-8765-537bc9068105",
              "id": "eventId"
            }
          ],
          "channel": "567b361d86ea0e10f8ad918d"
        }
      ],
      "execute": [
        {
          "io": "w",
          "property": "status",
          "component": "d073d501cd52",
          "channel": "06b6d6e2-a7e3-4dfc-9e6f-a388bd7f5a85",
          "profile": "554b4574db93b4a08a9c96c6",
          "data": {
            "value": true
          }
        }
      ]
    },
    {
      "id": "56cfa9c7bb28d9f6c6bedc07",
      "label": "lifx off",
      "color": "#1BB6A2",
      "origin": "manual",
      "showInWatch": false,
      "order": -1,
      "actions": [
        {
          "profile": "554b4574db93b4a08a9c96c6",
          "label": "Status is equal to Off",
          "component": "d073d501cd52",
          "choices": [
            {
              "choice": "status",
              "id": "property"
            },
            {
              "choice": "equals",
              "id": "operator"
            },
            {
              "choice": {
                "value": false
              },
              "id": "value"
            },
            {
              "choice": "0bd8ed5d-5f59-494a-8765-537bc9068105",
              "id": "eventId"
            }
          ],
          "channel": "567b361d86ea0e10f8ad918d"
        }
      ],
      "execute": [
        {
          "io": "w",
          "property": "status",
          "component": "d073d501cd52",
          "channel": "06b6d6e2-a7e3-4dfc-9e6f-a388bd7f5a85",
          "profile": "554b4574db93b4a08a9c96c6",
          "data": {
            "value": false
          }
        }
      ]
    },
    {
      "id": "56cfa9c7bb28d9f6c6bedc08",
      "label": "lifx off 2",
      "color": "#1BB6A2",
      "origin": "manual",
      "showInWatch": false,
      "order": -1,
      "actions": [
        {
          "profile": "554b4574db93b4a08a9c96c6",
          "label": "Status is equal to Off",
          "component": "d073d501cd52",
          "choices": [
            {
              "choice": "status",
              "id": "property"
            },
            {
              "choice": "equals",
              "id": "operator"
            },
            {
              "choice": {
                "value": false
              },
              "id": "value"
            },
            {
              "choice": "0bd8ed5d-5f59-494a-8765-537bc9068105",
              "id": "eventId"
            }
          ],
          "channel": "567b361d86ea0e10f8ad918d"
        }
      ],
      "execute": [
        {
          "io": "w",
          "property": "status",
          "component": "d073d501cd52",
          "channel": "06b6d6e2-a7e3-4dfc-9e6f-a388bd7f5a85",
          "profile": "554b4574db93b4a08a9c96c6",
          "data": {
            "value": false
          }
        }
      ]
    }
  ]
}
""", Shortcuts::class.java
            )
        )
    }

    /**
     * The shortcut passed in is dropped and no item comes back. getShortcuts keeps returning the
     * same four.
     */
    override fun createShortcut(@Body shortcut: Shortcut): Observable<Shortcut> {
        return Observable.empty()
    }

    /**
     * Both the id and the body are ignored. The edited shortcut is not emitted, so a caller that
     * replaces its local copy from onNext keeps the old one.
     */
    override fun editShortcut(
        @Path("shortcut_id") shortcutId: String,
        @Body shortcut: Shortcut
    ): Observable<Shortcut> {
        // Completing without an item means an error path is never taken either. Callers cannot
        // tell this result apart from a successful edit that returned no body.
        return Observable.empty()
    }

    /**
     * Emits no Shortcut. All four from getShortcuts remain on the next read.
     */
    override fun deleteShortcut(@Path("shortcut_id") shortcutId: String): Observable<Shortcut> {
        return Observable.empty()
    }

    /**
     * Completes immediately without running any execute entry from the shortcut data, so no
     * property value is written anywhere.
     */
    override fun executeShortcut(@Path("shortcut_id") shortcutId: String) = Completable.complete()

    /**
     * Emits one ShortcutSuggestions whose list is empty. A suggestions section gets an item and
     * renders zero entries, in contrast to the reads here that emit nothing.
     */
    override fun getShortcutsSuggestions(): Observable<ShortcutSuggestions> {
        return Observable.just(
            gson.fromJson(
                """{"shortcutSuggestions":[]}""",
                ShortcutSuggestions::class.java
            )
        )
    }

    /**
     * The order object is ignored and no String is emitted, so a caller reading a status string
     * from onNext gets none.
     */
    override fun reorderShortcutsOld(@Body order: JsonObject): Observable<String> {
        return Observable.empty()
    }

    /**
     * Completes without applying the order map. getShortcuts keeps order -1 on every entry
     * afterward.
     */
    override fun reorderShortcuts(@Body order: Map<String, Any>) = Completable.complete()

    /**
     * Both ids are ignored. Subscribers see only completion, and the cards from getUserCards are
     * unchanged.
     */
    override fun putStoreView(
        @Path("card_id") cardId: String,
        @Path("store_id") shortcutId: String
    ): Observable<String> {
        // No String arrives, so any parsing of a server reply chained after this call never runs.
        return Observable.empty()
    }

    /**
     * The click is not recorded, and no String comes back. Nothing about the cards from
     * getUserCards changes as a result.
     */
    override fun sendAdCardClick(
        @Path("card_id") cardId: String,
        @Path("store_id") storeId: String
    ): Observable<String> {
        return Observable.empty()
    }

    /**
     * Emits no ServiceSubscriptions. A screen that lists subscribed services receives completion
     * with no data to show.
     */
    override fun getServiceSubscriptions(): Observable<ServiceSubscriptions> {
        return Observable.empty()
    }

    /**
     * Emits no User, so anything that needs the current user from this service gets completion
     * with no value. blockingFirst on this result throws for a missing element.
     */
    override fun getUser(): Observable<User> {
        return Observable.empty()
    }

    /**
     * The user passed in is not stored. getUser still emits nothing afterward.
     */
    override fun setUser(@Body user: User): Observable<User> {
        return Observable.empty()
    }

    /**
     * No Preferences object is emitted. Code that falls back to defaults when nothing arrives is
     * the only path that runs.
     */
    override fun getPreferences(): Observable<Preferences> {
        return Observable.empty()
    }

    /**
     * The body is dropped without being echoed. getPreferences stays empty after this call.
     */
    override fun createPreferences(@Body preferences: Preferences): Observable<Preferences> {
        return Observable.empty()
    }

    /**
     * Update behaves exactly like create: the body is discarded, no Preferences is emitted, and
     * later reads are unchanged.
     */
    override fun updatePreferences(@Body preferences: Preferences): Observable<Preferences> {
        return Observable.empty()
    }
}
