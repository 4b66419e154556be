{
 "data": [
  {
   "stickerPack": [
    {
     "name": "Starlight Aurora",
     "publisher": "http://images.example//upload//starlight.png",
     "publisherWebsite": "http://catalog.example/zips/aurora.zip"
    },
    {
     "name": "Starlight Nova",
     "publisher": "http://images.example//upload//starlight.png",
     "publisherWebsite": "https://catalog.example/zips/ember.zip"
    },
    {
     "name": "Starlight Comet",
     "publisher": "http://images.example//upload//starlight.png",
     "publisherWebsite": "http://catalog.example/zips/aurora.zip"
    }
   ]
  }
 ]
}
